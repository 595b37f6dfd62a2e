// Stand-in for toxiclibs' SphereConstraint, which no registry serves: keeps a particle inside
// (true) or outside (false) a sphere, putting it back on the surface.
package toxi.physics.constraints;

import toxi.geom.Sphere;
import toxi.geom.Vec3D;

public class SphereConstraint {
	final Sphere sphere;
	final boolean inside;

	public SphereConstraint(Sphere sphere, boolean inside) {
		this.sphere = sphere;
		this.inside = inside;
	}

	public void apply(Vec3D p) {
		float dx = p.x - sphere.x, dy = p.y - sphere.y, dz = p.z - sphere.z;
		float d = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (d > 0 && (inside ? d > sphere.radius : d < sphere.radius)) {
			float k = sphere.radius / d;
			p.set(sphere.x + dx * k, sphere.y + dy * k, sphere.z + dz * k);
		}
	}
}
