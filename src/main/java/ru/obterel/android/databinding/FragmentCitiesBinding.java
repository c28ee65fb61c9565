package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.IncludeConnectionErrorRetryBinding;
import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_cities. Each of the 8 views it looks up is required; bind throws on
 * the first one not found below the root. componentConnectionError and loadingView are included
 * layouts, bound by their own binding classes.
 */
public final class FragmentCitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cityNotFound;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final IncludeConnectionErrorRetryBinding componentConnectionError;

  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchTil;

  @NonNull
  public final TextView selectCityTitle;

  private FragmentCitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cityNotFound, @NonNull AppCompatImageView clearIcon,
      @NonNull IncludeConnectionErrorRetryBinding componentConnectionError,
      @NonNull LoadingFrameBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchTil,
      @NonNull TextView selectCityTitle) {
    this.rootView = rootView;
    this.cityNotFound = cityNotFound;
    this.clearIcon = clearIcon;
    this.componentConnectionError = componentConnectionError;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.searchTil = searchTil;
    this.selectCityTitle = selectCityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_not_found;
      LinearLayoutCompat cityNotFound = ViewBindings.findChildViewById(rootView, id);
      if (cityNotFound == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.component_connection_error;
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      IncludeConnectionErrorRetryBinding componentConnectionError_ =
          IncludeConnectionErrorRetryBinding.bind(componentConnectionError);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_til;
      TextInputLayout searchTil = ViewBindings.findChildViewById(rootView, id);
      if (searchTil == null) {
        break missingId;
      }

      id = R.id.select_city_title;
      TextView selectCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectCityTitle == null) {
        break missingId;
      }

      return new FragmentCitiesBinding((ConstraintLayout) rootView, cityNotFound, clearIcon,
          componentConnectionError_, loadingView_, recyclerView, searchInput, searchTil,
          selectCityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
