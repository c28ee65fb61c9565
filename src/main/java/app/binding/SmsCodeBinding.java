/*
 * Gives typed access to the SMS code entry screen: a FrameLayout root holding four code inputs
 * with their TextInputLayout wrappers, several labels and images, four buttons, a repeat timer
 * text, a scroll view and two loading frames bound through LoadingFrameBinding. bind is the only
 * way to build it: it finds every child by id in one fixed sequence, binds both loading frames as
 * nested bindings on the spot, and throws a NullPointerException naming the first missing id. The
 * constructor then copies each result into a public final field, so the set of views never changes
 * after bind returns.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class SmsCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GoulashButton changeNumberButton;

  @NonNull
  public final LinearLayoutCompat codeLayout;

  /**
   * editCode1 to editCode4 are separate fields for the four code inputs; the TextInputLayout
   * fields use the same numbering except that the first is named tilCode rather than tilCode1.
   */
  @NonNull
  public final TextInputEditText editCode1;

  @NonNull
  public final TextInputEditText editCode2;

  @NonNull
  public final TextInputEditText editCode3;

  @NonNull
  public final TextInputEditText editCode4;

  @NonNull
  public final TextView imageSubtitle;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ConstraintLayout imgCallContainer;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final TextView imgTitle;

  /**
   * A nested binding, not a View: bind finds the view with id loadingView and wraps it with
   * LoadingFrameBinding.bind.
   */
  @NonNull
  public final LoadingFrameBinding loadingView;

  /**
   * repeat comes from id repeat, while repeatBtn comes from id repeat_btn. They are two
   * separate views and both are required.
   */
  @NonNull
  public final GoulashButton repeat;

  @NonNull
  public final GoulashButton repeatBtn;

  @NonNull
  public final TextView repeatTimer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView smsCodeBoldLabel;

  @NonNull
  public final AppCompatTextView smsCodeErrorLabel;

  @NonNull
  public final AppCompatTextView smsCodeLabel;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextInputLayout tilCode2;

  @NonNull
  public final TextInputLayout tilCode3;

  @NonNull
  public final TextInputLayout tilCode4;

  @NonNull
  public final GoulashButton backBtn;

  /**
   * A second LoadingFrameBinding, built from the id loading_layout; it is a different view from
   * loadingView, and both must exist.
   */
  @NonNull
  public final LoadingFrameBinding loadingLayout;

  /**
   * The parameter named repeat fills the field of the same name. Many parameters share a type: four
   * TextInputEditText, four TextInputLayout, three AppCompatTextView, three GoulashButton and
   * several TextViews. A misordered argument in bind still compiles but wires the wrong view.
   */
  private SmsCodeBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull GoulashButton changeNumberButton, @NonNull LinearLayoutCompat codeLayout,
      @NonNull TextInputEditText editCode1, @NonNull TextInputEditText editCode2,
      @NonNull TextInputEditText editCode3, @NonNull TextInputEditText editCode4,
      @NonNull TextView imageSubtitle, @NonNull ImageView imgCall,
      @NonNull ConstraintLayout imgCallContainer, @NonNull AppCompatImageView imgHeader,
      @NonNull TextView imgTitle, @NonNull LoadingFrameBinding loadingView,
      @NonNull GoulashButton repeat, @NonNull GoulashButton repeatBtn,
      @NonNull TextView repeatTimer, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView smsCodeBoldLabel, @NonNull AppCompatTextView smsCodeErrorLabel,
      @NonNull AppCompatTextView smsCodeLabel, @NonNull TextInputLayout tilCode,
      @NonNull TextInputLayout tilCode2, @NonNull TextInputLayout tilCode3,
      @NonNull TextInputLayout tilCode4,
      @NonNull GoulashButton backBtn,
      @NonNull LoadingFrameBinding loadingLayout) {
    // Assignments follow the parameters one to one; adding a view means a new field, a parameter
    // here, an assignment, a lookup in bind and an argument in the final call, each in matching
    // position.
    this.rootView = rootView;
    this.barrier = barrier;
    this.changeNumberButton = changeNumberButton;
    this.codeLayout = codeLayout;
    this.editCode1 = editCode1;
    this.editCode2 = editCode2;
    this.editCode3 = editCode3;
    this.editCode4 = editCode4;
    this.imageSubtitle = imageSubtitle;
    this.imgCall = imgCall;
    this.imgCallContainer = imgCallContainer;
    this.imgHeader = imgHeader;
    this.imgTitle = imgTitle;
    this.loadingView = loadingView;
    this.repeat = repeat;
    this.repeatBtn = repeatBtn;
    this.repeatTimer = repeatTimer;
    this.scrollView = scrollView;
    this.smsCodeBoldLabel = smsCodeBoldLabel;
    this.smsCodeErrorLabel = smsCodeErrorLabel;
    this.smsCodeLabel = smsCodeLabel;
    this.tilCode = tilCode;
    this.tilCode2 = tilCode2;
    this.tilCode3 = tilCode3;
    this.tilCode4 = tilCode4;
    this.backBtn = backBtn;
    this.loadingLayout = loadingLayout;
  }

  /**
   * Returns the FrameLayout root that bind cast, not the scroll view inside it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view already inflated from the SMS code layout; no inflate helper exists here, so the
   * caller owns inflating and attaching.
   */
  @NonNull
  public static SmsCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty-six lookups run in this order and the first miss skips the rest. id then holds that
    // view's id, so the exception names it.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Ids mix underscore and camel-case styles, such as change_number_button beside codeLayout,
      // and each must match the layout exactly.
      id = R.id.change_number_button;
      GoulashButton changeNumberButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (changeNumberButton == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayoutCompat codeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      // The four code inputs are found one after another, so if several are absent the error names
      // the lowest-numbered one.
      id = R.id.editCode1;
      TextInputEditText editCode1 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editCode1 == null) {
        break missingId;
      }

      id = R.id.editCode2;
      TextInputEditText editCode2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editCode2 == null) {
        break missingId;
      }

      id = R.id.editCode3;
      TextInputEditText editCode3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editCode3 == null) {
        break missingId;
      }

      id = R.id.editCode4;
      TextInputEditText editCode4 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editCode4 == null) {
        break missingId;
      }

      id = R.id.image_subtitle;
      TextView imageSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageSubtitle == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_call_container;
      ConstraintLayout imgCallContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgCallContainer == null) {
        break missingId;
      }

      id = R.id.img_header;
      AppCompatImageView imgHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_title;
      TextView imgTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, so an exception from it leaves bind before
      // repeat and every later view are checked.
      LoadingFrameBinding binding_loadingView = LoadingFrameBinding.bind(loadingView);

      id = R.id.repeat;
      GoulashButton repeat = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeat_btn;
      GoulashButton repeatBtn = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (repeatBtn == null) {
        break missingId;
      }

      id = R.id.repeat_timer;
      TextView repeatTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repeatTimer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Cast to the androidx NestedScrollView, so a plain ScrollView with this id fails the cast.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sms_code_bold_label;
      AppCompatTextView smsCodeBoldLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBoldLabel == null) {
        break missingId;
      }

      id = R.id.sms_code_error_label;
      AppCompatTextView smsCodeErrorLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsCodeErrorLabel == null) {
        break missingId;
      }

      id = R.id.sms_code_label;
      AppCompatTextView smsCodeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLabel == null) {
        break missingId;
      }

      id = R.id.tilCode;
      TextInputLayout tilCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.tilCode2;
      TextInputLayout tilCode2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCode2 == null) {
        break missingId;
      }

      id = R.id.tilCode3;
      TextInputLayout tilCode3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCode3 == null) {
        break missingId;
      }

      id = R.id.tilCode4;
      TextInputLayout tilCode4 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCode4 == null) {
        break missingId;
      }

      // back_btn and loading_layout are looked up after tilCode4, so a missing back button is
      // reported only once every earlier view has been found.
      id = R.id.back_btn;
      // No cast is written because findChildViewById is generic and infers GoulashButton from the
      // variable; a view of another type still fails with ClassCastException at this assignment.
      GoulashButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Named with a trailing underscore because loadingLayout already holds the raw View in this
      // scope.
      LoadingFrameBinding loadingLayout_ = LoadingFrameBinding.bind(loadingLayout);

      // binding_loadingView and loadingLayout_ are the nested bindings, not the raw views, and go
      // in the fourteenth position counting the root and in the last position respectively.
      return new SmsCodeBinding((FrameLayout) rootView, barrier, changeNumberButton, codeLayout,
          editCode1, editCode2, editCode3, editCode4, imageSubtitle, imgCall, imgCallContainer,
          imgHeader, imgTitle, binding_loadingView, repeat, repeatBtn, repeatTimer, scrollView,
          smsCodeBoldLabel, smsCodeErrorLabel, smsCodeLabel, tilCode, tilCode2, tilCode3, tilCode4,
          backBtn, loadingLayout_);
    }
    // When loadingView or loading_layout itself is missing, id holds that outer id; an exception
    // thrown inside LoadingFrameBinding.bind never reaches here, since it leaves bind directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
