/*
 * Binds the already inflated login screen, rooted at a FrameLayout, to fifteen public typed fields
 * covering its containers, text views, buttons, checkbox, phone input, list and toolbar. Two of
 * these fields, connectionError and loadingView, are nested bindings built by calling bind on the
 * root views of included layouts, so checking their children is part of this same call. Lookups
 * run in a fixed order, and the first absent view ends binding with an exception that names its
 * id. There is no inflate method, so the caller supplies the root view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class LoginBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayoutCompat animContainer;

    /**
     * Nested binding for an included connection-error layout; its own child views are reached
     * through this object rather than through fields of this class.
     */
    @NonNull
    public final ConnectionErrorBinding connectionError;

    @NonNull
    public final AppCompatImageView headerImage;

    /**
     * Also a nested binding, this one for the included loading frame.
     */
    @NonNull
    public final LoadingFrameBinding loadingView;

    @NonNull
    public final GoulashInputLayout phoneInput;

    @NonNull
    public final AppCompatTextView loginText;

    @NonNull
    public final GoulashButton nextButton;

    @NonNull
    public final GoulashCheckBox regPersonalCheck;

    @NonNull
    public final AppCompatTextView regPersonalCheckText;

    /**
     * Distinct from rootView: this is an inner LinearLayoutCompat found by R.id.rootLayout, not
     * the FrameLayout returned by getRoot.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final RecyclerView loginTypesList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView confirmationText;

    @NonNull
    public final GoulashButton skipButton;

    @NonNull
    public final GoulashToolbar toolbar;

    /**
     * Private, so instances come only from bind, which passes in only views that were found
     * non-null.
     */
    private LoginBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayoutCompat animContainer,
            @NonNull ConnectionErrorBinding connectionError,
            @NonNull AppCompatImageView headerImage,
            @NonNull LoadingFrameBinding loadingView,
            @NonNull GoulashInputLayout phoneInput,
            @NonNull AppCompatTextView loginText,
            @NonNull GoulashButton nextButton,
            @NonNull GoulashCheckBox regPersonalCheck,
            @NonNull AppCompatTextView regPersonalCheckText,
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull RecyclerView loginTypesList,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView confirmationText,
            @NonNull GoulashButton skipButton,
            @NonNull GoulashToolbar toolbar) {
        this.rootView = rootView;
        this.animContainer = animContainer;
        this.connectionError = connectionError;
        this.headerImage = headerImage;
        this.loadingView = loadingView;
        this.phoneInput = phoneInput;
        this.loginText = loginText;
        this.nextButton = nextButton;
        this.regPersonalCheck = regPersonalCheck;
        this.regPersonalCheckText = regPersonalCheckText;
        this.rootLayout = rootLayout;
        this.loginTypesList = loginTypesList;
        this.scrollView = scrollView;
        this.confirmationText = confirmationText;
        this.skipButton = skipButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup falls out of this labeled block to the shared error path after its
        // closing brace, with id still set to the id whose lookup failed.
        missingId:
        {
            id = R.id.anim_container;
            LinearLayoutCompat animContainer = ViewBindings.findChildViewById(rootView, id);
            if (animContainer != null) {
                id = R.id.component_connection_error;
                // Held as a plain View because only its children are bound here;
                // ConnectionErrorBinding.bind wraps it in the nested binding.
                View ioc_componentConnectionError = ViewBindings.findChildViewById(rootView, id);
                if (ioc_componentConnectionError != null) {
                    // If the nested bind throws, none of the lookups below run, and the exception
                    // comes from that call rather than from the error path at the end of this
                    // method.
                    final var componentConnectionError = ConnectionErrorBinding.bind(ioc_componentConnectionError);
                    // Field names do not follow the layout ids: header_obterel becomes
                    // headerImage, login_phone_til becomes phoneInput, rv_login_types becomes
                    // loginTypesList and toolbarTitle becomes toolbar. A layout id rename must be
                    // mirrored in these lookups, not in the field names.
                    id = R.id.header_obterel;
                    AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
                    if (headerImage != null) {
                        id = R.id.loadingView;
                        // Same pattern as the connection error view: the raw included root is
                        // found first and then wrapped by LoadingFrameBinding.bind.
                        View ioc_loadingView = ViewBindings.findChildViewById(rootView, id);
                        if (ioc_loadingView != null) {
                            final var loadingView = LoadingFrameBinding.bind(ioc_loadingView);
                            id = R.id.login_phone_til;
                            GoulashInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
                            if (phoneInput != null) {
                                id = R.id.login_text_view;
                                AppCompatTextView loginText = ViewBindings.findChildViewById(rootView, id);
                                if (loginText != null) {
                                    id = R.id.next;
                                    GoulashButton nextButton = ViewBindings.findChildViewById(rootView, id);
                                    if (nextButton != null) {
                                        id = R.id.reg_personal_check;
                                        GoulashCheckBox regPersonalCheck = ViewBindings.findChildViewById(rootView, id);
                                        if (regPersonalCheck != null) {
                                            id = R.id.reg_personal_check_text;
                                            AppCompatTextView regPersonalCheckText = ViewBindings.findChildViewById(rootView, id);
                                            if (regPersonalCheckText != null) {
                                                id = R.id.rootLayout;
                                                LinearLayoutCompat rootLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (rootLayout != null) {
                                                    id = R.id.rv_login_types;
                                                    RecyclerView loginTypesList = ViewBindings.findChildViewById(rootView, id);
                                                    if (loginTypesList != null) {
                                                        id = R.id.scroll;
                                                        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                        if (scrollView != null) {
                                                            id = R.id.send_confirmation_text_view;
                                                            AppCompatTextView confirmationText = ViewBindings.findChildViewById(rootView, id);
                                                            // Example: with a layout missing only the skip
                                                            // button, every lookup up to
                                                            // R.id.send_confirmation_text_view succeeds, id is
                                                            // then set to R.id.skip_button, the null check below
                                                            // fails, and control drops through every closing
                                                            // brace to the throw with that id.
                                                            if (confirmationText != null) {
                                                                id = R.id.skip_button;
                                                                GoulashButton skipButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (skipButton != null) {
                                                                    id = R.id.toolbarTitle;
                                                                    GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                    if (toolbar != null) {
                                                                        // The cast assumes the layout's top element is a
                                                                        // FrameLayout. Argument order must match the
                                                                        // constructor, and several arguments share a type
                                                                        // (three AppCompatTextView, two GoulashButton and
                                                                        // two LinearLayoutCompat), so swapping two of them
                                                                        // still compiles but binds the wrong views.
                                                                        return new LoginBinding((FrameLayout) rootView,
                                                                                animContainer,
                                                                                componentConnectionError,
                                                                                headerImage,
                                                                                loadingView,
                                                                                phoneInput,
                                                                                loginText,
                                                                                nextButton,
                                                                                regPersonalCheck,
                                                                                regPersonalCheckText,
                                                                                rootLayout,
                                                                                loginTypesList,
                                                                                scrollView,
                                                                                confirmationText,
                                                                                skipButton,
                                                                                toolbar);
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
        // getResourceName turns the numeric id into its full resource name for the message; this
        // line is reached only after a null lookup, because every success returns earlier.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing-view case is reported as a NullPointerException, so a caller that wants to
        // handle it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
