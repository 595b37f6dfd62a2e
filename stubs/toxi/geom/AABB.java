// Stand-in for toxiclibs' AABB, which no registry serves: the box centre ± extent on each axis.
package toxi.geom;

public class AABB extends Vec3D {
	final Vec3D extent;

	public AABB(Vec3D centre, Vec3D extent) {
		super(centre.x, centre.y, centre.z);
		this.extent = extent;
	}

	public Vec3D getExtent() {
		return extent;
	}
}
