/*
 * Gives typed access to the views of the entrance scanner screen, so callers reach them without
 * their own id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * finds all eighteen required child views in a fixed order and throws, naming the first id it
 * lacks, before any instance exists. Because only bind reaches the constructor, every public field
 * of a returned binding is non-null, and getRoot returns the same RelativeLayout that bind
 * received.
 */
package com.prinotro.entrance.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotro.entrance.R;
import com.journeyapps.barcodescanner.BarcodeView;

/**
 * Every field is final and set once, so a binding stays tied to the one view tree it was bound to;
 * inflating again yields a new instance over new views.
 */
public final class ActivityEntranceScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final ImageButton btnCameraFlash;

  @NonNull
  public final ImageButton btnCameraMode;

  @NonNull
  public final ImageButton btnReaderFlash;

  @NonNull
  public final ImageButton btnReaderMode;

  @NonNull
  public final LinearLayout cameraButtons;

  @NonNull
  public final ConstraintLayout eventLayout;

  @NonNull
  public final LinearLayout fullLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout overlayColor;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final LinearLayout readerButtons;

  @NonNull
  public final ImageView readerImage;

  @NonNull
  public final LinearLayout readerInfo;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView txtEventInfo;

  @NonNull
  public final TextView txtEventTitle;

  /**
   * Private, so instances come only from bind after every argument has been found. The argument
   * order in bind's constructor call must match this parameter order, because several parameters
   * share a type and a swap would still compile.
   */
  private ActivityEntranceScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull View background, @NonNull BarcodeView barcodeView,
      @NonNull ImageButton btnCameraFlash, @NonNull ImageButton btnCameraMode,
      @NonNull ImageButton btnReaderFlash, @NonNull ImageButton btnReaderMode,
      @NonNull LinearLayout cameraButtons, @NonNull ConstraintLayout eventLayout,
      @NonNull LinearLayout fullLayout, @NonNull RecyclerView list,
      @NonNull FrameLayout overlayColor, @NonNull FrameLayout overlayContainer,
      @NonNull LinearLayout readerButtons, @NonNull ImageView readerImage,
      @NonNull LinearLayout readerInfo, @NonNull SurfaceView surfaceView,
      @NonNull TextView txtEventInfo, @NonNull TextView txtEventTitle) {
    this.rootView = rootView;
    this.background = background;
    this.barcodeView = barcodeView;
    this.btnCameraFlash = btnCameraFlash;
    this.btnCameraMode = btnCameraMode;
    this.btnReaderFlash = btnReaderFlash;
    this.btnReaderMode = btnReaderMode;
    this.cameraButtons = cameraButtons;
    this.eventLayout = eventLayout;
    this.fullLayout = fullLayout;
    this.list = list;
    this.overlayColor = overlayColor;
    this.overlayContainer = overlayContainer;
    this.readerButtons = readerButtons;
    this.readerImage = readerImage;
    this.readerInfo = readerInfo;
    this.surfaceView = surfaceView;
    this.txtEventInfo = txtEventInfo;
    this.txtEventTitle = txtEventTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, typed as RelativeLayout rather than the interface's plain
    // View.
    return rootView;
  }

  @NonNull
  public static ActivityEntranceScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params and nothing is
    // attached, so the caller must place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntranceScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so those attributes become layout params suited to it. Attaching
    // is always false here and done below, because inflating with attach true would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_entrance_scanner, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails the root is already in the parent when
    // the exception leaves.
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceScannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Locals declared inside the block end with it, so the error path below can use only id, which
    // each step sets before its lookup.
    missingId: {
      id = R.id.background;
      // findChildViewById searches the root's children and their descendants and gives null when
      // none has the id; a root that is not a ViewGroup yields null here, so the error names
      // background.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.barcode_view;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.btn_camera_flash;
      ImageButton btnCameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraFlash == null) {
        break missingId;
      }

      id = R.id.btn_camera_mode;
      ImageButton btnCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraMode == null) {
        break missingId;
      }

      id = R.id.btn_reader_flash;
      ImageButton btnReaderFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnReaderFlash == null) {
        break missingId;
      }

      id = R.id.btn_reader_mode;
      ImageButton btnReaderMode = ViewBindings.findChildViewById(rootView, id);
      if (btnReaderMode == null) {
        break missingId;
      }

      id = R.id.camera_buttons;
      LinearLayout cameraButtons = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtons == null) {
        break missingId;
      }

      id = R.id.event_layout;
      ConstraintLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.full_layout;
      LinearLayout fullLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.overlay_color;
      FrameLayout overlayColor = ViewBindings.findChildViewById(rootView, id);
      if (overlayColor == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.reader_buttons;
      LinearLayout readerButtons = ViewBindings.findChildViewById(rootView, id);
      if (readerButtons == null) {
        break missingId;
      }

      id = R.id.reader_image;
      ImageView readerImage = ViewBindings.findChildViewById(rootView, id);
      if (readerImage == null) {
        break missingId;
      }

      id = R.id.reader_info;
      LinearLayout readerInfo = ViewBindings.findChildViewById(rootView, id);
      if (readerInfo == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.txt_event_info;
      TextView txtEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtEventInfo == null) {
        break missingId;
      }

      id = R.id.txt_event_title;
      TextView txtEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEventTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException when
      // the given root is not a RelativeLayout.
      return new ActivityEntranceScannerBinding((RelativeLayout) rootView, background, barcodeView,
          btnCameraFlash, btnCameraMode, btnReaderFlash, btnReaderMode, cameraButtons, eventLayout,
          fullLayout, list, overlayColor, overlayContainer, readerButtons, readerImage, readerInfo,
          surfaceView, txtEventInfo, txtEventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no partly bound instance escapes. With several
    // views absent, only the first in lookup order is reported: if list and reader_image are both
    // missing, the message names list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
