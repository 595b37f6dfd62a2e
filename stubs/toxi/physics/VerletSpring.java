// Stand-in for toxiclibs' VerletSpring, which no registry serves: pulls or pushes its two ends
// toward the rest length, never moving a locked end.
package toxi.physics;

public class VerletSpring {
	public VerletParticle a, b;
	final float restLength, strength;

	public VerletSpring(VerletParticle a, VerletParticle b, float restLength, float strength) {
		this.a = a;
		this.b = b;
		this.restLength = restLength;
		this.strength = strength;
	}

	void update() {
		float dx = b.x - a.x, dy = b.y - a.y, dz = b.z - a.z;
		float d = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (d == 0) {
			return;
		}
		float k = (d - restLength) / d * strength;
		float wa = a.locked ? 0 : b.locked ? 1 : 0.5f, wb = b.locked ? 0 : 1 - wa;
		a.set(a.x + dx * k * wa, a.y + dy * k * wa, a.z + dz * k * wa);
		b.set(b.x - dx * k * wb, b.y - dy * k * wb, b.z - dz * k * wb);
	}
}
