/*
 * Binds the ugcp4_fragment_mine layout and gives typed references to its root, the avatar image,
 * five menu rows and four text views. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already-inflated root to bind. Both routes end in bind, which
 * resolves every required id in a fixed order and only then calls the constructor. The fields are
 * final and set only by the constructor, so a binding always refers to the one view tree it was
 * built from.
 */
package com.cyvalio.qcyldq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.qcyldq.R;

public final class Ugcp4FragmentMineBinding implements ViewBinding {
  /**
   * getRoot returns this view, so it is what a caller attaches to a container or sets as content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout menuFifth;

  @NonNull
  public final RelativeLayout menuFirst;

  @NonNull
  public final RelativeLayout menuFourth;

  @NonNull
  public final RelativeLayout menuSecond;

  @NonNull
  public final RelativeLayout menuThird;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvMineFooterTips;

  /**
   * Stores the arguments as given with no checks of its own; only bind guarantees that each one
   * was found in the layout.
   */
  public Ugcp4FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull RelativeLayout menuFifth,
      @NonNull RelativeLayout menuFirst, @NonNull RelativeLayout menuFourth,
      @NonNull RelativeLayout menuSecond, @NonNull RelativeLayout menuThird,
      @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull TextView subtitleText,
      @NonNull TextView tvMineFooterTips) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.menuFifth = menuFifth;
    this.menuFirst = menuFirst;
    this.menuFourth = menuFourth;
    this.menuSecond = menuSecond;
    this.menuThird = menuThird;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.subtitleText = subtitleText;
    this.tvMineFooterTips = tvMineFooterTips;
  }

  /**
   * Returns the same rootView instance on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the inflater has no container to
   * resolve the root's layout parameters against.
   */
  @NonNull
  public static Ugcp4FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false, so parent only supplies layout parameters and the view
   * is added afterwards by addView. Passing attachToParent true with a null parent throws
   * NullPointerException at addView. Since bind runs after addView, a missing id throws after the
   * root may already sit in parent.
   */
  @NonNull
  public static Ugcp4FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugcp4_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ugcp4FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // resource id; reaching the return inside means every lookup succeeded.
    missingId: {
      // Each lookup makes its id mandatory in the layout, whether or not that view becomes a
      // field.
      id = R.id.avatar_arrow;
      ImageView avatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (avatarArrow == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.edit_avatar;
      ImageView editAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_arrow;
      ImageView ivAvatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarArrow == null) {
        break missingId;
      }

      id = R.id.iv_name_arrow;
      ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.name_arrow;
      ImageView nameArrow = ViewBindings.findChildViewById(rootView, id);
      if (nameArrow == null) {
        break missingId;
      }

      id = R.id.name_display_area;
      ImageView nameDisplayArea = ViewBindings.findChildViewById(rootView, id);
      if (nameDisplayArea == null) {
        break missingId;
      }

      // The menu rows are checked in the order fifth, first, fourth, second, third, which decides
      // which id is reported when more than one is missing.
      id = R.id.menu_fifth;
      RelativeLayout menuFifth = ViewBindings.findChildViewById(rootView, id);
      if (menuFifth == null) {
        break missingId;
      }

      id = R.id.menu_first;
      RelativeLayout menuFirst = ViewBindings.findChildViewById(rootView, id);
      if (menuFirst == null) {
        break missingId;
      }

      id = R.id.menu_fourth;
      RelativeLayout menuFourth = ViewBindings.findChildViewById(rootView, id);
      if (menuFourth == null) {
        break missingId;
      }

      id = R.id.menu_second;
      RelativeLayout menuSecond = ViewBindings.findChildViewById(rootView, id);
      if (menuSecond == null) {
        break missingId;
      }

      id = R.id.menu_third;
      RelativeLayout menuThird = ViewBindings.findChildViewById(rootView, id);
      if (menuThird == null) {
        break missingId;
      }

      id = R.id.name_edit_icon;
      TextView nameEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameEditIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_mine_footer_tips;
      TextView tvMineFooterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFooterTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child id was found.
      return new Ugcp4FragmentMineBinding((ConstraintLayout) rootView, avatarImage, menuFifth,
          menuFirst, menuFourth, menuSecond, menuThird, nameText, phoneText, subtitleText,
          tvMineFooterTips);
    }
    // Reached only through a break. For example, if menu_third is absent, id is R.id.menu_third
    // and the message ends with a resource name such as ...:id/menu_third.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
