/*
 * Binds a ShimmerFrameLayout root to forty-two child views found by id and exposes them as final
 * fields. bind is the only way to build an instance. It looks up each id in a fixed nested order
 * and stops at the first one missing, throwing with that id's resource name. Otherwise it passes
 * every view to the private constructor. There is no inflate method here, so callers must inflate
 * the layout themselves and hand its root to bind. Forty-one of the views are held as plain View;
 * only toolbarTitle has a narrower type.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.dvfx.upsushi.R;

public final class ShimmerPlaceholderBinding2 implements ViewBinding {
    /**
     * Returned by getRoot. It is the very view passed to bind, cast to ShimmerFrameLayout, so bind
     * throws ClassCastException when the layout root is of any other type.
     */
    private final ShimmerFrameLayout root;

    /**
     * The additional fields come in four numbered groups of two, two, three and three views, ten
     * in all. Each is set once in the constructor and is non-null, because bind builds an instance
     * only after all forty-two lookups succeeded.
     */
    public final View additional1_1;

    public final View additional1_2;

    public final View additional2_1;

    public final View additional2_2;

    /**
     * The third group has three members, additional3_1 to additional3_3, like the fourth, while
     * the first two groups stop at _2.
     */
    public final View additional3_1;

    public final View additional3_2;

    public final View additional3_3;

    public final View additional4_1;

    public final View additional4_2;

    public final View additional4_3;

    /**
     * additionalTitle, button and divider are also held as View, so a caller needing a subtype
     * method must cast them itself and will get ClassCastException if the layout's view differs.
     */
    public final View additionalTitle;

    public final View button;

    public final View divider;

    /**
     * The final fields form three groups of two, final1_1 to final3_2, six views in all, matching
     * the final_ ids looked up in bind.
     */
    public final View final1_1;

    public final View final1_2;

    public final View final2_1;

    public final View final2_2;

    public final View final3_1;

    public final View final3_2;

    /**
     * Each of image1, image2 and image3 is followed by five title fields, giving three groups of
     * six, eighteen views in all.
     */
    public final View image1;

    public final View image1Title1;

    public final View image1Title2;

    public final View image1Title3;

    public final View image1Title4;

    public final View image1Title5;

    /**
     * The second image group mirrors the first: one image field and its five title fields, in the
     * same order in bind.
     */
    public final View image2;

    public final View image2Title1;

    public final View image2Title2;

    public final View image2Title3;

    public final View image2Title4;

    public final View image2Title5;

    /**
     * image3 and its five titles are the last image group and the last numbered block before the
     * five remaining single fields.
     */
    public final View image3;

    public final View image3Title1;

    public final View image3Title2;

    public final View image3Title3;

    public final View image3Title4;

    public final View image3Title5;

    /**
     * tag, toolbarSubtitle, tvAddressFlat and tvAddressStreet are plain View references, like
     * every field before them.
     */
    public final View tag;

    public final View toolbarSubtitle;

    /**
     * The only field typed TextView, because bind casts this lookup. Callers can therefore use
     * text methods on it directly without a further cast.
     */
    public final TextView toolbarTitle;

    /**
     * tvAddressFlat and tvAddressStreet are the last two lookups in bind, so they are only
     * searched after all forty earlier ids were found.
     */
    public final View tvAddressFlat;

    public final View tvAddressStreet;

    /**
     * Private, so every instance comes from bind. Parameter names drop the underscores of the
     * field names; for example, additional11 feeds additional1_1. All view parameters except
     * toolbarTitle are View, so swapping two of them in the call would still compile. The argument
     * order in bind must therefore match this list exactly.
     */
    private ShimmerPlaceholderBinding2(@NonNull ShimmerFrameLayout rootView, @NonNull View additional11,
            @NonNull View additional12, @NonNull View additional21, @NonNull View additional22,
            @NonNull View additional31, @NonNull View additional32, @NonNull View additional33,
            @NonNull View additional41, @NonNull View additional42, @NonNull View additional43,
            @NonNull View additionalTitle, @NonNull View button, @NonNull View divider, @NonNull View final11,
            @NonNull View final12, @NonNull View final21, @NonNull View final22, @NonNull View final31,
            @NonNull View final32, @NonNull View image1, @NonNull View image1Title1, @NonNull View image1Title2,
            @NonNull View image1Title3, @NonNull View image1Title4, @NonNull View image1Title5,
            @NonNull View image2, @NonNull View image2Title1, @NonNull View image2Title2, @NonNull View image2Title3,
            @NonNull View image2Title4, @NonNull View image2Title5, @NonNull View image3,
            @NonNull View image3Title1, @NonNull View image3Title2, @NonNull View image3Title3,
            @NonNull View image3Title4, @NonNull View image3Title5, @NonNull View tag,
            @NonNull View toolbarSubtitle, @NonNull TextView toolbarTitle, @NonNull View tvAddressFlat,
            @NonNull View tvAddressStreet) {
        // The assignments copy references only. The views stay part of the inflated hierarchy, and
        // the binding keeps them reachable for as long as it is held.
        this.root = rootView;
        this.additional1_1 = additional11;
        this.additional1_2 = additional12;
        this.additional2_1 = additional21;
        this.additional2_2 = additional22;
        this.additional3_1 = additional31;
        this.additional3_2 = additional32;
        this.additional3_3 = additional33;
        this.additional4_1 = additional41;
        this.additional4_2 = additional42;
        this.additional4_3 = additional43;
        // additionalTitle, button and divider are assigned between the additional and final
        // groups, the same place they hold in the lookup chain.
        this.additionalTitle = additionalTitle;
        this.button = button;
        this.divider = divider;
        this.final1_1 = final11;
        this.final1_2 = final12;
        this.final2_1 = final21;
        this.final2_2 = final22;
        this.final3_1 = final31;
        this.final3_2 = final32;
        // The image assignments keep the same group order as the lookups: each image field, then
        // its titles 1 to 5.
        this.image1 = image1;
        this.image1Title1 = image1Title1;
        this.image1Title2 = image1Title2;
        this.image1Title3 = image1Title3;
        this.image1Title4 = image1Title4;
        this.image1Title5 = image1Title5;
        this.image2 = image2;
        this.image2Title1 = image2Title1;
        this.image2Title2 = image2Title2;
        this.image2Title3 = image2Title3;
        this.image2Title4 = image2Title4;
        this.image2Title5 = image2Title5;
        this.image3 = image3;
        this.image3Title1 = image3Title1;
        this.image3Title2 = image3Title2;
        this.image3Title3 = image3Title3;
        this.image3Title4 = image3Title4;
        this.image3Title5 = image3Title5;
        this.tag = tag;
        this.toolbarSubtitle = toolbarSubtitle;
        // toolbarTitle arrives already cast to TextView by bind, so no cast happens here.
        this.toolbarTitle = toolbarTitle;
        this.tvAddressFlat = tvAddressFlat;
        this.tvAddressStreet = tvAddressStreet;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ShimmerFrameLayout return type, so callers
     * get that type without a cast.
     */
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return root;
    }

    /**
     * Resolves all forty-two child views under rootView. Because of the nesting, each lookup runs
     * only after every earlier one succeeded. A layout missing several ids therefore reports only
     * the first in this order, and no binding is built unless all are present.
     */
    @NonNull
    public static ShimmerPlaceholderBinding2 bind(@NonNull View rootView) {
        // Updated before every lookup, so after the labelled block is left it names the lookup
        // that just failed. It has no other use.
        int id;
        // The labelled block gives the failure paths a single exit. A failed null check falls
        // through the closing braces to the break below, skipping the return.
        missingId: {
            id = R.id.additional_1_1;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id. The result is kept as View, so no cast can fail at this step.
            View additional11 = ViewBindings.findChildViewById(rootView, id);
            // Each null check guards the rest of the chain. From here on, a failure leaves id set
            // to the id just tried, and no further ids are searched.
            if (additional11 != null) {
                id = R.id.additional_1_2;
                View additional12 = ViewBindings.findChildViewById(rootView, id);
                if (additional12 != null) {
                    id = R.id.additional_2_1;
                    View additional21 = ViewBindings.findChildViewById(rootView, id);
                    if (additional21 != null) {
                        id = R.id.additional_2_2;
                        View additional22 = ViewBindings.findChildViewById(rootView, id);
                        if (additional22 != null) {
                            // The third additional group starts here and runs to additional_3_3,
                            // one id longer than the first two groups.
                            id = R.id.additional_3_1;
                            View additional31 = ViewBindings.findChildViewById(rootView, id);
                            if (additional31 != null) {
                                id = R.id.additional_3_2;
                                View additional32 = ViewBindings.findChildViewById(rootView, id);
                                if (additional32 != null) {
                                    id = R.id.additional_3_3;
                                    View additional33 = ViewBindings.findChildViewById(rootView, id);
                                    if (additional33 != null) {
                                        // The fourth group also has three ids. If additional_4_3
                                        // alone is missing, all of the first nine additional views
                                        // are found and id ends on additional_4_3.
                                        id = R.id.additional_4_1;
                                        View additional41 = ViewBindings.findChildViewById(rootView, id);
                                        if (additional41 != null) {
                                            id = R.id.additional_4_2;
                                            View additional42 = ViewBindings.findChildViewById(rootView, id);
                                            if (additional42 != null) {
                                                id = R.id.additional_4_3;
                                                View additional43 = ViewBindings.findChildViewById(rootView, id);
                                                if (additional43 != null) {
                                                    // additional_title, button and divider sit between
                                                    // the additional and final groups. This position,
                                                    // not the field layout, decides which missing id is
                                                    // reported first.
                                                    id = R.id.additional_title;
                                                    View additionalTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (additionalTitle != null) {
                                                        id = R.id.button;
                                                        View button = ViewBindings.findChildViewById(rootView, id);
                                                        if (button != null) {
                                                            id = R.id.divider;
                                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                                            if (divider != null) {
                                                                // The six final ids follow. A layout lacking
                                                                // final_2_1 reaches the break with id equal to
                                                                // final_2_1's id, even if later ids such as image_1
                                                                // are also absent.
                                                                id = R.id.final_1_1;
                                                                View final11 = ViewBindings.findChildViewById(rootView, id);
                                                                if (final11 != null) {
                                                                    id = R.id.final_1_2;
                                                                    View final12 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (final12 != null) {
                                                                        id = R.id.final_2_1;
                                                                        View final21 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (final21 != null) {
                                                                            id = R.id.final_2_2;
                                                                            View final22 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (final22 != null) {
                                                                                id = R.id.final_3_1;
                                                                                View final31 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (final31 != null) {
                                                                                    id = R.id.final_3_2;
                                                                                    View final32 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (final32 != null) {
                                                                                        // Each image group looks up the image id first and
                                                                                        // then its five titles. With image_1 missing,
                                                                                        // image_1_title_1 is never searched.
                                                                                        id = R.id.image_1;
                                                                                        View image1 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (image1 != null) {
                                                                                            // The titles are searched in ascending order, 1 to
                                                                                            // 5. If title 3 is absent, titles 4 and 5 are not
                                                                                            // checked.
                                                                                            id = R.id.image_1_title_1;
                                                                                            View image1Title1 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (image1Title1 != null) {
                                                                                                id = R.id.image_1_title_2;
                                                                                                View image1Title2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (image1Title2 != null) {
                                                                                                    id = R.id.image_1_title_3;
                                                                                                    View image1Title3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (image1Title3 != null) {
                                                                                                        id = R.id.image_1_title_4;
                                                                                                        View image1Title4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (image1Title4 != null) {
                                                                                                            id = R.id.image_1_title_5;
                                                                                                            View image1Title5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (image1Title5 != null) {
                                                                                                                // The second image group starts only after image_1
                                                                                                                // and all five of its titles were found.
                                                                                                                id = R.id.image_2;
                                                                                                                View image2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (image2 != null) {
                                                                                                                    id = R.id.image_2_title_1;
                                                                                                                    View image2Title1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (image2Title1 != null) {
                                                                                                                        id = R.id.image_2_title_2;
                                                                                                                        View image2Title2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (image2Title2 != null) {
                                                                                                                            id = R.id.image_2_title_3;
                                                                                                                            View image2Title3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (image2Title3 != null) {
                                                                                                                                id = R.id.image_2_title_4;
                                                                                                                                View image2Title4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (image2Title4 != null) {
                                                                                                                                    id = R.id.image_2_title_5;
                                                                                                                                    View image2Title5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (image2Title5 != null) {
                                                                                                                                        // The third and last image group. After
                                                                                                                                        // image_3_title_5, only the five single ids remain
                                                                                                                                        // to be checked.
                                                                                                                                        id = R.id.image_3;
                                                                                                                                        View image3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (image3 != null) {
                                                                                                                                            id = R.id.image_3_title_1;
                                                                                                                                            View image3Title1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (image3Title1 != null) {
                                                                                                                                                id = R.id.image_3_title_2;
                                                                                                                                                View image3Title2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (image3Title2 != null) {
                                                                                                                                                    id = R.id.image_3_title_3;
                                                                                                                                                    View image3Title3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (image3Title3 != null) {
                                                                                                                                                        id = R.id.image_3_title_4;
                                                                                                                                                        View image3Title4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (image3Title4 != null) {
                                                                                                                                                            id = R.id.image_3_title_5;
                                                                                                                                                            View image3Title5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (image3Title5 != null) {
                                                                                                                                                                // tag and toolbar_subtitle stay as View, like every
                                                                                                                                                                // lookup before them.
                                                                                                                                                                id = R.id.tag;
                                                                                                                                                                View tag = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tag != null) {
                                                                                                                                                                    id = R.id.toolbar_subtitle;
                                                                                                                                                                    View toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (toolbarSubtitle != null) {
                                                                                                                                                                        id = R.id.toolbar_title;
                                                                                                                                                                        // The only cast in the chain. A view with this id
                                                                                                                                                                        // that is not a TextView throws ClassCastException
                                                                                                                                                                        // here instead of yielding null, so that failure
                                                                                                                                                                        // bypasses the missing-id message below.
                                                                                                                                                                        TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (toolbarTitle != null) {
                                                                                                                                                                            // tv_address_flat is looked up only once
                                                                                                                                                                            // toolbarTitle is known to be present and of the
                                                                                                                                                                            // right type.
                                                                                                                                                                            id = R.id.tv_address_flat;
                                                                                                                                                                            View tvAddressFlat = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (tvAddressFlat != null) {
                                                                                                                                                                                // The last lookup. Control reaches the constructor
                                                                                                                                                                                // only if this one is found too.
                                                                                                                                                                                id = R.id.tv_address_street;
                                                                                                                                                                                View tvAddressStreet = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (tvAddressStreet != null) {
                                                                                                                                                                                    // Arguments follow the constructor's parameter order
                                                                                                                                                                                    // exactly. The rootView cast throws
                                                                                                                                                                                    // ClassCastException if the layout root is not a
                                                                                                                                                                                    // ShimmerFrameLayout, even after all forty-two
                                                                                                                                                                                    // lookups succeeded.
                                                                                                                                                                                    return new ShimmerPlaceholderBinding2((ShimmerFrameLayout) rootView, additional11, additional12, additional21,
                                                                                                                                                                                            additional22, additional31, additional32, additional33, additional41, additional42,
                                                                                                                                                                                            additional43, additionalTitle, button, divider, final11, final12, final21, final22,
                                                                                                                                                                                            final31, final32, image1, image1Title1, image1Title2, image1Title3, image1Title4,
                                                                                                                                                                                            image1Title5, image2, image2Title1, image2Title2, image2Title3, image2Title4,
                                                                                                                                                                                            image2Title5, image3, image3Title1, image3Title2, image3Title3, image3Title4,
                                                                                                                                                                                            image3Title5, tag, toolbarSubtitle, toolbarTitle, tvAddressFlat, tvAddressStreet);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after some check failed, since success returns above. Example: if every
            // id up to divider is found and final_1_1 is absent, id was last set to final_1_1's id
            // and the message names it.
            break missingId;
        }
        // getResourceName maps the numeric id to its full package:type/entry name for the message.
        // The local can share the label's name because Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException instead of returning null, so bind never hands back a partly
        // filled binding and callers need no null check on its result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
