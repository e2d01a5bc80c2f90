// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.joml.Vector3d;

/** A bone of a baked geo model: name, parent, children and its animated scale/rotation/position. */
public class GeoBone {
    private final GeoBone parent;
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private float scaleX = 1;
    private float scaleY = 1;
    private float scaleZ = 1;
    private final Vector3d modelPosition = new Vector3d();

    public GeoBone(@Nullable GeoBone parent, String name, Boolean mirror, @Nullable Double inflate,
            @Nullable Boolean dontRender, @Nullable Boolean reset) {
        this.parent = parent;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public GeoBone getParent() {
        return parent;
    }

    public List<GeoBone> getChildBones() {
        return children;
    }

    public void setScaleX(float scale) {
        this.scaleX = scale;
    }

    public void setScaleY(float scale) {
        this.scaleY = scale;
    }

    public void setScaleZ(float scale) {
        this.scaleZ = scale;
    }

    /** Position of the bone in model space (pixels). */
    public Vector3d getModelPosition() {
        return new Vector3d(modelPosition);
    }
}
