// Stand-in for toxiclibs' VerletParticle, which no registry serves: a point that keeps its last
// position, so that its speed is the difference of the two.
package toxi.physics;

import java.util.ArrayList;
import java.util.List;

import toxi.geom.Vec3D;
import toxi.physics.constraints.SphereConstraint;

public class VerletParticle extends Vec3D {
	final Vec3D prev;
	final List<SphereConstraint> constraints = new ArrayList<>();
	boolean locked;

	public VerletParticle(Vec3D v) {
		super(v.x, v.y, v.z);
		prev = new Vec3D(v.x, v.y, v.z);
	}

	public void addConstraint(SphereConstraint c) {
		constraints.add(c);
	}

	// a locked particle is left alone by the physics and moved by hand
	public void lock() {
		locked = true;
	}

	public void applyConstraints() {
		for (SphereConstraint c : constraints) {
			c.apply(this);
		}
	}

	void step() {
		float nx = 2 * x - prev.x, ny = 2 * y - prev.y, nz = 2 * z - prev.z;
		prev.set(x, y, z);
		set(nx, ny, nz);
	}
}
