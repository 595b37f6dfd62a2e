// Stand-in for toxiclibs' Vec3D, which no registry serves: a point or vector in 3D.
package toxi.geom;

public class Vec3D {
	public float x, y, z;

	public Vec3D() {
	}

	public Vec3D(float x, float y, float z) {
		set(x, y, z);
	}

	public Vec3D set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public Vec3D scaleSelf(float f) {
		return set(x * f, y * f, z * f);
	}

	// a random direction of unit length, even over the sphere
	public static Vec3D randomVector() {
		float z = (float) (Math.random() * 2 - 1);
		double a = Math.random() * 2 * Math.PI;
		float r = (float) Math.sqrt(1 - z * z);
		return new Vec3D(r * (float) Math.cos(a), r * (float) Math.sin(a), z);
	}
}
