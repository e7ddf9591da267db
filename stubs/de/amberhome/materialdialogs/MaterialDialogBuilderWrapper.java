/*
 * Stand-in for the material dialogs library's MaterialDialogBuilderWrapper: builds an
 * AlertDialog on the module's context. A button press raises
 * <event>_buttonpressed(dialog, action), choosing an item raises
 * <event>_singlechoiceitemselected(dialog, position, text).
 */
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * Gathers the dialog settings, partly straight into an AlertDialog.Builder and partly in fields,
 * and applies them in Show(); Initialize must run first because it creates the builder that Title,
 * Content, the button text, Icon and Cancelable write to. Show adds the item list, creates and
 * shows the dialog, and only then looks up its button, message, title and icon views. Each setting
 * is applied to the views found, and absent views are skipped. BUTTONS, ACTIONS and buttonColors
 * share one index order: 0 positive, 1 neutral, 2 negative.
 */
public class MaterialDialogBuilderWrapper {
    public static final int GRAVITY_START = Gravity.START;
    public static final int GRAVITY_END = Gravity.END;

    private static final int[] BUTTONS = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL,
            DialogInterface.BUTTON_NEGATIVE};
    private static final String[] ACTIONS = {MaterialDialogWrapper.ACTION_POSITIVE,
            MaterialDialogWrapper.ACTION_NEUTRAL, MaterialDialogWrapper.ACTION_NEGATIVE};

    private BA ba;
    private String event;
    private AlertDialog.Builder builder;
    private CharSequence[] items;
    private Integer selected;
    /** Text colours of the positive, neutral and negative buttons; null keeps the theme's. */
    private final Integer[] buttonColors = new Integer[3];
    private Integer rippleColor;
    private Typeface titleFace;
    private Typeface contentFace;
    private int maxIconSize;
    private Boolean canceledOnTouchOutside;
    private boolean autoDismiss = true;
    private int contentGravity = -1;
    private int titleGravity = -1;

    public void Initialize(BA ba, String event) {
        this.ba = ba;
        this.event = event.toLowerCase(BA.cul);
        builder = new AlertDialog.Builder(ba.context);
    }

    public MaterialDialogBuilderWrapper Title(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** The text may hold clickable spans; Show() makes them react to taps. */
    public MaterialDialogBuilderWrapper Content(CharSequence content) {
        builder.setMessage(content);
        return this;
    }

    public MaterialDialogBuilderWrapper Items(CharSequence[] items) {
        this.items = items;
        return this;
    }

    /** Shows the items as a single-choice list with this item checked. */
    public MaterialDialogBuilderWrapper ItemsCallbackSingleChoice(int selected) {
        this.selected = selected;
        return this;
    }

    public MaterialDialogBuilderWrapper PositiveText(CharSequence text) {
        builder.setPositiveButton(text, null);
        return this;
    }

    public MaterialDialogBuilderWrapper NegativeText(CharSequence text) {
        builder.setNegativeButton(text, null);
        return this;
    }

    public MaterialDialogBuilderWrapper NeutralText(CharSequence text) {
        builder.setNeutralButton(text, null);
        return this;
    }

    public MaterialDialogBuilderWrapper PositiveColor(int color) {
        buttonColors[0] = color;
        return this;
    }

    public MaterialDialogBuilderWrapper NeutralColor(int color) {
        buttonColors[1] = color;
        return this;
    }

    public MaterialDialogBuilderWrapper NegativeColor(int color) {
        buttonColors[2] = color;
        return this;
    }

    public MaterialDialogBuilderWrapper ButtonRippleColor(int color) {
        rippleColor = color;
        return this;
    }

    /** The first face is for the title and buttons, the second for the content and items. */
    public MaterialDialogBuilderWrapper Typeface(Typeface titleFace, Typeface contentFace) {
        this.titleFace = titleFace;
        this.contentFace = contentFace;
        return this;
    }

    public MaterialDialogBuilderWrapper Icon(Drawable icon) {
        builder.setIcon(icon);
        return this;
    }

    /** The icon is the app's drawable resource of that name. */
    public MaterialDialogBuilderWrapper IconRes(String name) {
        int id = ba.context.getResources().getIdentifier(name, "drawable", ba.context.getPackageName());
        if (id != 0)
            builder.setIcon(id);
        return this;
    }

    /** The largest width and height of the icon, in dip. */
    public MaterialDialogBuilderWrapper MaxIconSize(int size) {
        maxIconSize = size;
        return this;
    }

    public MaterialDialogBuilderWrapper Cancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public MaterialDialogBuilderWrapper CanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    /** With false, a button press leaves the dialog open. */
    public MaterialDialogBuilderWrapper AutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** Kept for the callers: these dialogs have no input field to apply it to. */
    public MaterialDialogBuilderWrapper InputType(int inputType) {
        return this;
    }

    public MaterialDialogBuilderWrapper ContentGravity(int gravity) {
        contentGravity = gravity;
        return this;
    }

    public MaterialDialogBuilderWrapper TitleGravity(int gravity) {
        titleGravity = gravity;
        return this;
    }

    /** Kept for the callers: the AlertDialog places its buttons itself. */
    public MaterialDialogBuilderWrapper ButtonsGravity(int gravity) {
        return this;
    }

    /** Kept for the callers: the list rows follow the layout direction. */
    public MaterialDialogBuilderWrapper ItemsGravity(int gravity) {
        return this;
    }

    /** Kept for the callers: the AlertDialog places its buttons itself. */
    public MaterialDialogBuilderWrapper ButtonStackedGravity(int gravity) {
        return this;
    }

    public MaterialDialogWrapper Show() {
        final MaterialDialogWrapper wrapper = new MaterialDialogWrapper();
        if (items != null) {
            if (selected != null) {
                builder.setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ba.raiseEvent(wrapper, event + "_singlechoiceitemselected", wrapper, which,
                                String.valueOf(items[which]));
                    }
                });
            } else {
                builder.setItems(items, null);
            }
        }
        final AlertDialog dialog = builder.create();
        wrapper.setObject(dialog);
        if (canceledOnTouchOutside != null)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        for (int i = 0; i < BUTTONS.length; i++) {
            Button b = dialog.getButton(BUTTONS[i]);
            if (b == null)
                continue;
            final String action = ACTIONS[i];
            // Replaces the builder's listener, which would always dismiss the dialog.
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (autoDismiss)
                        dialog.dismiss();
                    ba.raiseEvent(wrapper, event + "_buttonpressed", wrapper, action);
                }
            });
            if (buttonColors[i] != null)
                b.setTextColor(buttonColors[i]);
            if (rippleColor != null)
                b.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), null, new ColorDrawable(0xffffffff)));
            if (titleFace != null)
                b.setTypeface(titleFace);
        }
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
            if (contentFace != null)
                message.setTypeface(contentFace);
            if (contentGravity != -1)
                message.setGravity(contentGravity);
        }
        int titleId = ba.context.getResources().getIdentifier("alertTitle", "id", "android");
        TextView title = titleId == 0 ? null : dialog.findViewById(titleId);
        if (title != null) {
            if (titleFace != null)
                title.setTypeface(titleFace);
            if (titleGravity != -1)
                title.setGravity(titleGravity);
        }
        ImageView icon = dialog.findViewById(android.R.id.icon);
        if (icon != null && maxIconSize > 0) {
            int px = (int) (maxIconSize * ba.context.getResources().getDisplayMetrics().density);
            icon.setAdjustViewBounds(true);
            icon.setMaxWidth(px);
            icon.setMaxHeight(px);
        }
        return wrapper;
    }
}
