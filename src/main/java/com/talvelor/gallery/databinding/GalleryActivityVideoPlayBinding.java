/*
 * Binds the video player screen's views to typed final fields. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up each child by id in a fixed nested chain
 * and calls the constructor only when every lookup returns a view. The int id always holds the id
 * last tried, so a failed lookup ends in one NullPointerException that names that view's resource.
 * The touch-gesture include is wrapped in its own nested binding, and getRoot returns the
 * ConstraintLayout root that bind casts at the end.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.bases.widge.shape.ShapeFrameLayout;

public final class GalleryActivityVideoPlayBinding implements ViewBinding {
    /**
     * bind casts the passed root to ConstraintLayout. A layout whose top view has another class
     * fails with ClassCastException instead of the missing-view message, and only after all child
     * lookups have passed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The cast in bind demands a ShapeFrameLayout or a subclass under this id. Changing the XML
     * tag to another class makes bind throw ClassCastException.
     */
    @NonNull
    public final ShapeFrameLayout btnSelect;

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
     * of every view it references, so showing or hiding through this field also affects views that
     * other fields of this binding hold.
     */
    @NonNull
    public final Group controlsGroup;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivFavorite;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivVideoIcon;

    @NonNull
    public final AppCompatImageView iviMenuNext;

    @NonNull
    public final AppCompatImageView iviMenuPre;

    @NonNull
    public final AppCompatImageView lockButton;

    @NonNull
    public final AppCompatImageView rotateButton;

    /**
     * Typed as the Material ShapeableImageView, so its shape and stroke can be set in code. A
     * plain ImageView under this id would fail the cast in bind.
     */
    @NonNull
    public final ShapeableImageView shapeIvThumbnail;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView volumeButton;

    @NonNull
    public final AppCompatImageView brightnessIcon;

    @NonNull
    public final AppCompatImageView controlAppearance;

    @NonNull
    public final AppCompatImageView controlMedia;

    @NonNull
    public final AppCompatImageView ivMenu;

    @NonNull
    public final ConstraintLayout controlNavigation;

    @NonNull
    public final ConstraintLayout controlsTopGroup;

    @NonNull
    public final LinearLayout controlButtons;

    /**
     * Held as the framework SeekBar. The binding attaches no listener, so progress changes reach
     * other code only through a listener set elsewhere.
     */
    @NonNull
    public final SeekBar sbPlayer;

    @NonNull
    public final AppCompatTextView tvCurrentTime;

    /**
     * tvDuration, tvDate and tvResolution are typed as plain TextView, so their casts accept any
     * TextView subclass, AppCompatTextView included. The AppCompatTextView fields, by contrast,
     * reject a plain TextView.
     */
    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvResolution;

    /**
     * Holds the ViewStub itself, not what it inflates. After ViewStub.inflate the stub leaves the
     * tree, but this field still points to the detached stub, so keep the view that inflate
     * returns instead.
     */
    @NonNull
    public final ViewStub stubGesture;

    @NonNull
    public final ViewStub stubPlayError;

    /**
     * A TextureView renders only after its SurfaceTexture is available. The binding only stores
     * the reference and sets up no surface listener.
     */
    @NonNull
    public final TextureView videoView;

    /**
     * Stored as a plain View with no cast, so any view class under this id passes bind.
     */
    @NonNull
    public final View viewClickable;

    /**
     * Holds the nested binding built from the gesture layout, not a raw view. That layout's
     * children are reached through this object.
     */
    @NonNull
    public final GalleryLayoutPlayerTouchGesturesBinding includeGesture;

    /**
     * Stores each argument unchanged. The parameter order must match the call at the end of bind
     * exactly, so adding a view means changing the field, this list and that call together.
     */
    public GalleryActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeFrameLayout btnSelect,
            @NonNull FrameLayout contentLayout,
            @NonNull Group controlsGroup,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivDelete,
            @NonNull AppCompatImageView ivFavorite,
            @NonNull AppCompatImageView ivShare,
            @NonNull AppCompatImageView ivVideoIcon,
            @NonNull AppCompatImageView iviMenuNext,
            @NonNull AppCompatImageView iviMenuPre,
            @NonNull AppCompatImageView lockButton,
            @NonNull AppCompatImageView rotateButton,
            @NonNull ShapeableImageView shapeIvThumbnail,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView volumeButton,
            @NonNull AppCompatImageView brightnessIcon,
            @NonNull AppCompatImageView controlAppearance,
            @NonNull AppCompatImageView controlMedia,
            @NonNull AppCompatImageView ivMenu,
            @NonNull ConstraintLayout controlNavigation,
            @NonNull ConstraintLayout controlsTopGroup,
            @NonNull LinearLayout controlButtons,
            @NonNull SeekBar sbPlayer,
            @NonNull AppCompatTextView tvCurrentTime,
            @NonNull TextView tvDuration,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvSize,
            @NonNull TextView tvDate,
            @NonNull TextView tvResolution,
            @NonNull ViewStub stubGesture,
            @NonNull ViewStub stubPlayError,
            @NonNull TextureView videoView,
            @NonNull View viewClickable,
            @NonNull GalleryLayoutPlayerTouchGesturesBinding includeGesture) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.contentLayout = contentLayout;
        this.controlsGroup = controlsGroup;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivFavorite = ivFavorite;
        this.ivShare = ivShare;
        this.ivVideoIcon = ivVideoIcon;
        this.iviMenuNext = iviMenuNext;
        this.iviMenuPre = iviMenuPre;
        this.lockButton = lockButton;
        this.rotateButton = rotateButton;
        this.shapeIvThumbnail = shapeIvThumbnail;
        this.tvTitle = tvTitle;
        this.volumeButton = volumeButton;
        this.brightnessIcon = brightnessIcon;
        this.controlAppearance = controlAppearance;
        this.controlMedia = controlMedia;
        this.ivMenu = ivMenu;
        this.controlNavigation = controlNavigation;
        this.controlsTopGroup = controlsTopGroup;
        this.controlButtons = controlButtons;
        this.sbPlayer = sbPlayer;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvDate = tvDate;
        this.tvResolution = tvResolution;
        this.stubGesture = stubGesture;
        this.stubPlayError = stubPlayError;
        this.videoView = videoView;
        this.viewClickable = viewClickable;
        this.includeGesture = includeGesture;
    }

    /**
     * Returns the same ConstraintLayout stored at construction, widened to View as ViewBinding
     * requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToRoot false. With no parent the inflater cannot
     * resolve the root's layout_ attributes, so the root gets layout params only when it is later
     * added to a parent.
     */
    @NonNull
    public static GalleryActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToRoot is true, parent must be non-null. parent.addView is called
     * directly, so a null parent throws NullPointerException.
     */
    @NonNull
    public static GalleryActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflation never attaches, so root is always the layout's own top view. parent is still
        // passed so the inflater can build layout params for that root from it.
        View root = inflater.inflate(2131493062, parent, false);
        // Attaching here, after inflation, rather than through the inflater keeps the returned
        // value as the layout root instead of the parent.
        if (attachToRoot) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a view is missing it throws with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Works on any inflated tree, not only one from inflate. Each step casts the found view to its
     * field type, so a view of the wrong class throws ClassCastException. An absent view stops the
     * chain and falls to the throw at the end.
     */
    @NonNull
    public static GalleryActivityVideoPlayBinding bind(@NonNull View rootView) {
        // Declared before the chain so the throw after it can read the id of the step that failed.
        // Every step assigns it just before its own lookup.
        int id;
        // Worked case: if this first lookup returns null, id still holds this value. No inner
        // branch runs, and control falls straight to the throw, which names this resource.
        id = 2131296686;
        ShapeFrameLayout btnSelect = (ShapeFrameLayout) ViewBindings.findChildView(id, rootView);
        // When several views are missing, only the first in this chain is reported. Each later
        // lookup sits inside the success branch of the one before it.
        if (btnSelect != null) {
            id = 2131296714;
            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildView(id, rootView);
            if (contentLayout != null) {
                id = 2131296729;
                Group controlsGroup = (Group) ViewBindings.findChildView(id, rootView);
                if (controlsGroup != null) {
                    id = 2131296800;
                    AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                    if (ivBack != null) {
                        id = 2131296871;
                        AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                        if (ivDelete != null) {
                            id = 2131296873;
                            AppCompatImageView ivFavorite = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                            if (ivFavorite != null) {
                                id = 2131296882;
                                AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                if (ivShare != null) {
                                    id = 2131296885;
                                    AppCompatImageView ivVideoIcon = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                    if (ivVideoIcon != null) {
                                        id = 2131296886;
                                        AppCompatImageView iviMenuNext = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                        if (iviMenuNext != null) {
                                            id = 2131296895;
                                            AppCompatImageView iviMenuPre = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                            if (iviMenuPre != null) {
                                                id = 2131296898;
                                                AppCompatImageView lockButton = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                                if (lockButton != null) {
                                                    id = 2131296899;
                                                    AppCompatImageView rotateButton = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                                    if (rotateButton != null) {
                                                        id = 2131296900;
                                                        ShapeableImageView shapeIvThumbnail = (ShapeableImageView) ViewBindings.findChildView(id, rootView);
                                                        if (shapeIvThumbnail != null) {
                                                            id = 2131296903;
                                                            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildView(id, rootView);
                                                            if (tvTitle != null) {
                                                                id = 2131296909;
                                                                AppCompatImageView volumeButton = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                                                if (volumeButton != null) {
                                                                    id = 2131296914;
                                                                    AppCompatImageView brightnessIcon = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                                                    if (brightnessIcon != null) {
                                                                        id = 2131296942;
                                                                        AppCompatImageView controlAppearance = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                                                        if (controlAppearance != null) {
                                                                            id = 2131296945;
                                                                            AppCompatImageView controlMedia = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                                                            if (controlMedia != null) {
                                                                                id = 2131296947;
                                                                                AppCompatImageView ivMenu = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                                                                                if (ivMenu != null) {
                                                                                    id = 2131296992;
                                                                                    ConstraintLayout controlNavigation = (ConstraintLayout) ViewBindings.findChildView(id, rootView);
                                                                                    if (controlNavigation != null) {
                                                                                        id = 2131297030;
                                                                                        ConstraintLayout controlsTopGroup = (ConstraintLayout) ViewBindings.findChildView(id, rootView);
                                                                                        if (controlsTopGroup != null) {
                                                                                            id = 2131297038;
                                                                                            LinearLayout controlButtons = (LinearLayout) ViewBindings.findChildView(id, rootView);
                                                                                            if (controlButtons != null) {
                                                                                                id = 2131297432;
                                                                                                SeekBar sbPlayer = (SeekBar) ViewBindings.findChildView(id, rootView);
                                                                                                if (sbPlayer != null) {
                                                                                                    // Worked case deep in the chain: suppose every view
                                                                                                    // up to sbPlayer is found but this lookup returns
                                                                                                    // null. Then id stays at 2131297653 and the message
                                                                                                    // names that resource, not any earlier id.
                                                                                                    id = 2131297653;
                                                                                                    AppCompatTextView tvCurrentTime = (AppCompatTextView) ViewBindings.findChildView(id, rootView);
                                                                                                    if (tvCurrentTime != null) {
                                                                                                        id = 2131297668;
                                                                                                        TextView tvDuration = (TextView) ViewBindings.findChildView(id, rootView);
                                                                                                        if (tvDuration != null) {
                                                                                                            id = 2131297773;
                                                                                                            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildView(id, rootView);
                                                                                                            if (tvName != null) {
                                                                                                                id = 2131297812;
                                                                                                                AppCompatTextView tvSize = (AppCompatTextView) ViewBindings.findChildView(id, rootView);
                                                                                                                if (tvSize != null) {
                                                                                                                    id = 2131297828;
                                                                                                                    TextView tvDate = (TextView) ViewBindings.findChildView(id, rootView);
                                                                                                                    if (tvDate != null) {
                                                                                                                        id = 2131297835;
                                                                                                                        TextView tvResolution = (TextView) ViewBindings.findChildView(id, rootView);
                                                                                                                        if (tvResolution != null) {
                                                                                                                            id = 2131297894;
                                                                                                                            // A ViewStub is removed from its parent when
                                                                                                                            // inflated. bind must therefore run before
                                                                                                                            // stubGesture or stubPlayError is inflated, or it
                                                                                                                            // fails at these steps.
                                                                                                                            ViewStub stubGesture = (ViewStub) ViewBindings.findChildView(id, rootView);
                                                                                                                            if (stubGesture != null) {
                                                                                                                                id = 2131297895;
                                                                                                                                ViewStub stubPlayError = (ViewStub) ViewBindings.findChildView(id, rootView);
                                                                                                                                if (stubPlayError != null) {
                                                                                                                                    id = 2131297897;
                                                                                                                                    TextureView videoView = (TextureView) ViewBindings.findChildView(id, rootView);
                                                                                                                                    if (videoView != null) {
                                                                                                                                        id = 2131297907;
                                                                                                                                        View viewClickable = ViewBindings.findChildView(id, rootView);
                                                                                                                                        if (viewClickable != null) {
                                                                                                                                            id = 2131297918;
                                                                                                                                            // Looked up as a plain View. The view found under
                                                                                                                                            // this id becomes the root handed to the nested
                                                                                                                                            // binding's bind.
                                                                                                                                            View includeGesture = ViewBindings.findChildView(id, rootView);
                                                                                                                                            if (includeGesture != null) {
                                                                                                                                                // The nested bind runs only after every outer lookup
                                                                                                                                                // has succeeded. Any failure inside the gesture
                                                                                                                                                // layout therefore surfaces after, never instead of,
                                                                                                                                                // a missing outer view.
                                                                                                                                                GalleryLayoutPlayerTouchGesturesBinding binding_includeGesture = GalleryLayoutPlayerTouchGesturesBinding.bind(includeGesture);
                                                                                                                                                // All lookups have passed. The root is cast only
                                                                                                                                                // now, and the arguments follow the constructor's
                                                                                                                                                // parameter order.
                                                                                                                                                return new GalleryActivityVideoPlayBinding((ConstraintLayout) rootView, btnSelect, contentLayout, controlsGroup, ivBack, ivDelete, ivFavorite, ivShare, ivVideoIcon, iviMenuNext, iviMenuPre, lockButton, rotateButton, shapeIvThumbnail, tvTitle, volumeButton, brightnessIcon, controlAppearance, controlMedia, ivMenu, controlNavigation, controlsTopGroup, controlButtons, sbPlayer, tvCurrentTime, tvDuration, tvName, tvSize, tvDate, tvResolution, stubGesture, stubPlayError, videoView, viewClickable, binding_includeGesture);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id, the last value
        // assigned, into its resource name for the message, using rootView's own resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
