package app.ui.core;

/**
 * View-tag keys of the app's own id resources.
 */
public final class ResourceIds {
    /**
     * Key of the tag WindowInsetHelper sets on a container while it pads its own bottom.
     */
    public static final int insetTag = study.three.zfive.R.id.inset_tag;
}
