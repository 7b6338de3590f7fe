/*
 * An AlertDialog built from string resource ids. The builder stores a title, a message, up to two
 * buttons with their listeners and a cancelable flag, and create() makes a new dialog from them.
 * An id left at 0 leaves that part out, so a builder given nothing makes an empty, cancelable
 * dialog. The constructor is protected, so code outside the package and its subclasses goes
 * through the builder.
 */
package com.daltevex.tcraftlib.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 通用提示框：标题、内容、取消和确定按钮
 */
public class CommonDialog extends AlertDialog {

    protected CommonDialog(Context context) {
        super(context);
    }

    public static class CommonDialogBuilder {

        private final Context context;
        /**
         * 0, the int default, means "no title". The message and button ids follow the same rule.
         */
        private int titleId;
        private int messageId;
        private int negativeTextId;
        private DialogInterface.OnClickListener negativeListener;
        private int positiveTextId;
        private DialogInterface.OnClickListener positiveListener;
        /**
         * True unless setCancelable(false) is called, so by default the dialog can be cancelled
         * with back.
         */
        private boolean cancelable = true;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        public CommonDialogBuilder setTitle(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public CommonDialogBuilder setMessage(int messageId) {
            this.messageId = messageId;
            return this;
        }

        /**
         * A second call replaces the earlier text and listener. The listener may be null, and the
         * button is still added as long as textId is not 0.
         */
        public CommonDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            this.negativeTextId = textId;
            this.negativeListener = listener;
            return this;
        }

        public CommonDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            this.positiveTextId = textId;
            this.positiveListener = listener;
            return this;
        }

        public CommonDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each create() makes a fresh dialog from the current fields, so one builder can make
         * several alike dialogs.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            if (titleId != 0) dialog.setTitle(titleId);
            // The message is fetched with getText, so styling in the string resource is kept.
            if (messageId != 0) dialog.setMessage(context.getText(messageId));
            if (negativeTextId != 0) dialog.setButton(BUTTON_NEGATIVE, context.getText(negativeTextId), negativeListener);
            if (positiveTextId != 0) dialog.setButton(BUTTON_POSITIVE, context.getText(positiveTextId), positiveListener);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
