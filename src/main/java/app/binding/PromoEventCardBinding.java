/*
 * Wraps a view that is itself a PromoEventCard; bind checks it for null and casts it, and the root
 * and promoEventCard end up as the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import ru.obterel.android.view.component.PromoEventCard;
import androidx.viewbinding.ViewBinding;

public final class PromoEventCardBinding implements ViewBinding {
  @NonNull
  private final PromoEventCard rootView;

  @NonNull
  public final PromoEventCard promoEventCard;

  private PromoEventCardBinding(@NonNull PromoEventCard rootView,
      @NonNull PromoEventCard promoEventCard) {
    this.rootView = rootView;
    this.promoEventCard = promoEventCard;
  }

  @Override
  @NonNull
  public PromoEventCard getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoEventCardBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView; a view of another type makes the casts
    // below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PromoEventCard promoEventCard = (PromoEventCard) rootView;

    return new PromoEventCardBinding((PromoEventCard) rootView, promoEventCard);
  }
}
