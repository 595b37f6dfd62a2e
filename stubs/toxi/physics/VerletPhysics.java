// Stand-in for toxiclibs' VerletPhysics, which no registry serves: moves the particles one
// Verlet step an update, relaxes the springs, and keeps each particle to its constraints and
// inside the world bounds.
package toxi.physics;

import java.util.ArrayList;
import java.util.List;

import toxi.geom.AABB;
import toxi.geom.Vec3D;
import toxi.physics.behaviors.GravityBehavior;

public class VerletPhysics {
	static final int ITERATIONS = 50;
	public final List<VerletParticle> particles = new ArrayList<>();
	public final List<VerletSpring> springs = new ArrayList<>();
	final List<GravityBehavior> behaviors = new ArrayList<>();
	AABB worldBounds;

	public void addParticle(VerletParticle p) {
		particles.add(p);
	}

	public void addSpring(VerletSpring s) {
		springs.add(s);
	}

	public void addBehavior(GravityBehavior b) {
		behaviors.add(b);
	}

	public void setWorldBounds(AABB bounds) {
		worldBounds = bounds;
	}

	public AABB getWorldBounds() {
		return worldBounds;
	}

	public void update() {
		for (VerletParticle p : particles) {
			if (!p.locked) {
				p.step();
				for (GravityBehavior b : behaviors) {
					b.apply(p);
				}
			}
		}
		for (int i = 0; i < ITERATIONS; i++) {
			for (VerletSpring s : springs) {
				s.update();
			}
		}
		for (VerletParticle p : particles) {
			if (!p.locked) {
				p.applyConstraints();
				if (worldBounds != null) {
					Vec3D c = worldBounds, e = worldBounds.getExtent();
					p.set(clamp(p.x, c.x, e.x), clamp(p.y, c.y, e.y), clamp(p.z, c.z, e.z));
				}
			}
		}
	}

	static float clamp(float v, float centre, float extent) {
		return Math.max(centre - extent, Math.min(centre + extent, v));
	}
}
