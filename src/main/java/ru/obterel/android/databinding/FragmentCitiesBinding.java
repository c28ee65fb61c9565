/*
 * Builds the typed view holder for the city search screen from an inflated root. bind looks up
 * eight required children in order, wraps the two included layouts in their own binding classes,
 * and passes everything to the private constructor. The first lookup that finds nothing stops the
 * sequence and throws a NullPointerException with that view's resource name, so a returned binding
 * has every field set. getRoot returns the root as a ConstraintLayout.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.IncludeConnectionErrorRetryBinding;
import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;

/**
 * Handles for the city search screen. componentConnectionError and loadingView are nested bindings
 * for included layouts.
 */
public final class FragmentCitiesBinding implements ViewBinding {
  /**
   * Stored root, exposed through getRoot. Being private, that method is the only
   * ConstraintLayout-typed access to it.
   */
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

  /**
   * Filled from the view with ID R.id.recycler, not from an ID that matches the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchTil;

  @NonNull
  public final TextView selectCityTitle;

  /**
   * Called only from bind, once every argument has been found, so no argument is null here.
   */
  private FragmentCitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cityNotFound, @NonNull AppCompatImageView clearIcon,
      @NonNull IncludeConnectionErrorRetryBinding componentConnectionError,
      @NonNull LoadingFrameBinding loadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchTil, @NonNull TextView selectCityTitle) {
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
  public static FragmentCitiesBinding bind(@NonNull View rootView) {
    // id is updated just before each lookup, so after break missingId it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.city_not_found;
      // findChildViewById is generic, so no explicit cast is written here. The assignment still
      // casts at runtime, and a view of another class under this ID throws ClassCastException.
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
      // Looked up as a plain View because it is an included layout's root;
      // IncludeConnectionErrorRetryBinding.bind is applied to it.
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      IncludeConnectionErrorRetryBinding binding_componentConnectionError = IncludeConnectionErrorRetryBinding.bind(componentConnectionError);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // As with the connection-error include, only the wrapped binding is kept and the raw view is
      // dropped.
      LoadingFrameBinding binding_loadingView = LoadingFrameBinding.bind(loadingView);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // The two nested bindings are passed instead of their root views. Callers therefore reach
      // the included children through componentConnectionError and loadingView.
      return new FragmentCitiesBinding((ConstraintLayout) rootView, cityNotFound, clearIcon,
          binding_componentConnectionError, binding_loadingView, recycler, searchInput, searchTil,
          selectCityTitle);
    }
    // Example: if search_input is missing, id equals R.id.search_input and the message ends with
    // its full resource name. The lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
