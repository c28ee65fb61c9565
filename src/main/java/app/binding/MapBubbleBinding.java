/*
 * Binds the map bubble layout. bind looks up six required children of a LinearLayout root, in a
 * fixed order, and the first null result ends the labeled block, so the method throws with that
 * ID's resource name. The fields then give callers typed handles to the bubble's parts, including
 * the LinearLayout and FrameLayout containers found below the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;

/**
 * Handles for the bubble layout. There is no inflate here; FragmentSelectDeliveryBinding.bind
 * creates this from its child with ID bubble.
 */
public final class MapBubbleBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bubbleBgArrow;

  @NonNull
  public final LinearLayout bubbleBgMain;

  @NonNull
  public final TextView bubbleMapSubtitle;

  @NonNull
  public final TextView bubbleMapTitle;

  @NonNull
  public final ImageView bubbleMarker;

  @NonNull
  public final FrameLayout bubbleBackground;

  /**
   * Arguments are positional and several share a type (two ImageViews, two TextViews). bind must
   * pass them in exactly this order, or the fields would point to the wrong views without a
   * compile error.
   */
  private MapBubbleBinding(@NonNull LinearLayout rootView, @NonNull ImageView bubbleBgArrow,
      @NonNull LinearLayout bubbleBgMain, @NonNull TextView bubbleMapSubtitle,
      @NonNull TextView bubbleMapTitle, @NonNull ImageView bubbleMarker,
      @NonNull FrameLayout bubbleBackground) {
    this.rootView = rootView;
    this.bubbleBgArrow = bubbleBgArrow;
    this.bubbleBgMain = bubbleBgMain;
    this.bubbleMapSubtitle = bubbleMapSubtitle;
    this.bubbleMapTitle = bubbleMapTitle;
    this.bubbleMarker = bubbleMarker;
    this.bubbleBackground = bubbleBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBubbleBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. After a break, it names the child that was not found,
    // which the throw after the block turns into a resource name.
    int id;
    missingId: {
      id = R.id.bubble_bg_arrow;
      ImageView bubbleBgArrow = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBgArrow == null) {
        break missingId;
      }

      id = R.id.bubble_bg_main;
      LinearLayout bubbleBgMain = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBgMain == null) {
        break missingId;
      }

      id = R.id.bubble_map_subtitle;
      TextView bubbleMapSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMapSubtitle == null) {
        break missingId;
      }

      id = R.id.bubble_map_title;
      TextView bubbleMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMapTitle == null) {
        break missingId;
      }

      id = R.id.bubble_marker;
      ImageView bubbleMarker = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMarker == null) {
        break missingId;
      }

      // Checked last, so if both bubble_marker and bubble_background are absent, the message names
      // bubble_marker.
      id = R.id.bubble_background;
      FrameLayout bubbleBackground = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBackground == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all six children are found.
      return new MapBubbleBinding((LinearLayout) rootView, bubbleBgArrow, bubbleBgMain,
          bubbleMapSubtitle, bubbleMapTitle, bubbleMarker, bubbleBackground);
    }
    // getResourceName turns the integer ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
