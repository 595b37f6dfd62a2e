// Stand-in for toxiclibs' Sphere, which no registry serves: a centre and a radius.
package toxi.geom;

public class Sphere extends Vec3D {
	public float radius;

	public Sphere(Vec3D centre, float radius) {
		super(centre.x, centre.y, centre.z);
		this.radius = radius;
	}
}
