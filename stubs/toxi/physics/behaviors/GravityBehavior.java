// Stand-in for toxiclibs' GravityBehavior, which no registry serves: a constant force.
package toxi.physics.behaviors;

import toxi.geom.Vec3D;

public class GravityBehavior {
	final Vec3D force;

	public GravityBehavior(Vec3D force) {
		this.force = force;
	}

	// one time step's push, which the Verlet step keeps as speed
	public void apply(Vec3D p) {
		p.set(p.x + force.x, p.y + force.y, p.z + force.z);
	}
}
