package com.shared.version;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.obtevia.xilnex.minventory.R;

/**
 * The two update prompts of the start screen.
 */
public class VersionDialogs {

	/** This build is below the minimum: the one button only closes. */
	public static AlertDialog.Builder blockingUpdate(Context context, DialogInterface.OnClickListener onClose) {
		// Not cancelable, so back and outside taps do nothing and onClose is the only way out. The
		// caller must still show the builder.
		return new AlertDialog.Builder(context)
				.setTitle(R.string.version_updateRequired_title)
				.setMessage(R.string.version_updateRequired_message)
				.setCancelable(false)
				.setPositiveButton(R.string.general_close, onClose);
	}

	/** A newer build exists: the button goes on with this one. */
	public static AlertDialog.Builder optionalUpdate(Context context, DialogInterface.OnClickListener onContinue) {
		// Not cancelable either, so the only way on is onContinue.
		return new AlertDialog.Builder(context)
				.setTitle(R.string.version_updateAvailable_title)
				.setMessage(R.string.version_updateAvailable_message)
				.setCancelable(false)
				.setPositiveButton(R.string.version_continue, onContinue);
	}
}
