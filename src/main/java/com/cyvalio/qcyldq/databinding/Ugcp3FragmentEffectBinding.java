/*
 * Gives typed access to the two knobs, the content layout, the switch, the title text and the
 * equalizer view of the ugcp3_fragment_effect layout. bind checks nine IDs in a fixed order and
 * stops at the first absent one, throwing with its resource name. Three of them, container,
 * seek_bar_container and text, must exist but are not kept in the holder. So only six children
 * plus the ConstraintLayout root are exposed.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;
import com.cyvalio.qcyldq.model.effect.widget.EqualizerView;
import com.cyvalio.qcyldq.tools.widget.Knob;
import com.kyleduo.switchbutton.SwitchButton;

public final class Ugcp3FragmentEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Knob leftKnob;

  @NonNull
  public final Knob rightKnob;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EqualizerView equalizerView;

  public Ugcp3FragmentEffectBinding(@NonNull ConstraintLayout rootView, @NonNull Knob leftKnob,
      @NonNull Knob rightKnob, @NonNull LinearLayout contentLayout,
      @NonNull SwitchButton switchButton, @NonNull TextView titleText,
      @NonNull EqualizerView equalizerView) {
    this.rootView = rootView;
    this.leftKnob = leftKnob;
    this.rightKnob = rightKnob;
    this.contentLayout = contentLayout;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.equalizerView = equalizerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Ugcp3FragmentEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout attributes have no parent to resolve against and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ugcp3FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView afterwards keeps parent-derived layout params while
    // making attachment explicit; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ugcp3_fragment_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp3FragmentEffectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // container is searched below the root, so it must be a descendant ConstraintLayout distinct
      // from rootView.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.left_knob;
      Knob leftKnob = ViewBindings.findChildViewById(rootView, id);
      if (leftKnob == null) {
        break missingId;
      }

      id = R.id.right_knob;
      Knob rightKnob = ViewBindings.findChildViewById(rootView, id);
      if (rightKnob == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // With several IDs missing, the earliest in this order wins; for example, if
      // seek_bar_container and text are both absent, only seek_bar_container is reported.
      id = R.id.seek_bar_container;
      LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // text and title_text are separate IDs; only title_text is stored, as the titleText field.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.equalizer_view;
      EqualizerView equalizerView = ViewBindings.findChildViewById(rootView, id);
      if (equalizerView == null) {
        break missingId;
      }

      // Arguments follow the constructor order; swapping leftKnob and rightKnob would still
      // compile because both are Knob, so their order here decides which field gets which view.
      return new Ugcp3FragmentEffectBinding((ConstraintLayout) rootView, leftKnob, rightKnob,
          contentLayout, switchButton, titleText, equalizerView);
    }
    // id still holds the failed lookup when control leaves the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
