package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.IncludeToolbarCloseBinding;
import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.PaymentSegmentedGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_order_tips. Each of the 7 views it looks up is required; bind throws
 * on the first one not found below the root. appBar and loadingView are included layouts, bound by
 * their own binding classes.
 */
public final class FragmentOrderTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTips;

  @NonNull
  public final IncludeToolbarCloseBinding appBar;

  @NonNull
  public final LinearLayout bonusesLayout;

  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final Button paymentButton;

  @NonNull
  public final PaymentSegmentedGroup paymentTypesGroup;

  @NonNull
  public final EditText tipsInput;

  private FragmentOrderTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTips,
      @NonNull IncludeToolbarCloseBinding appBar, @NonNull LinearLayout bonusesLayout,
      @NonNull LoadingFrameBinding loadingView, @NonNull Button paymentButton,
      @NonNull PaymentSegmentedGroup paymentTypesGroup, @NonNull EditText tipsInput) {
    this.rootView = rootView;
    this.amountTips = amountTips;
    this.appBar = appBar;
    this.bonusesLayout = bonusesLayout;
    this.loadingView = loadingView;
    this.paymentButton = paymentButton;
    this.paymentTypesGroup = paymentTypesGroup;
    this.tipsInput = tipsInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_tips;
      TextView amountTips = ViewBindings.findChildViewById(rootView, id);
      if (amountTips == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      IncludeToolbarCloseBinding appBar_ = IncludeToolbarCloseBinding.bind(appBar);

      id = R.id.bonuses_will_be_gained_layout;
      LinearLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      id = R.id.payment_button;
      Button paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.payment_types_group;
      PaymentSegmentedGroup paymentTypesGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypesGroup == null) {
        break missingId;
      }

      id = R.id.tips_input;
      EditText tipsInput = ViewBindings.findChildViewById(rootView, id);
      if (tipsInput == null) {
        break missingId;
      }

      return new FragmentOrderTipsBinding((RelativeLayout) rootView, amountTips, appBar_,
          bonusesLayout, loadingView_, paymentButton, paymentTypesGroup, tipsInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
