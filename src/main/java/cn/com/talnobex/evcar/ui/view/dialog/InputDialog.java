/*
 * Collects one piece of text or a number from the user in a themed dialog and reports it to an
 * OnInputListener. The caller constructs the dialog and must then call setup, which inflates the
 * layout, sizes the window, applies the length limit and input type, and wires the buttons.
 * focusInput can follow to raise the keyboard. OK closes the dialog and hands the text to
 * onConfirm only when the field is non-empty; Cancel closes it and calls onCancel.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcharge.util.ToastUtil;

public class InputDialog extends Dialog {

	private EditText inputView;
	private Button okBtn;
	private Button cancelBtn;
	private TextView titleView;

	private String title;
	private String hint;
	private int maxLength;
	private OnInputListener listener;

	private Context context;

	/**
	 * Uses the project's dialog style. The context assignment repeats what the two-argument
	 * constructor already stores.
	 */
	public InputDialog(Context context) {
		this(context, R.style.dialog);
		this.context = context;
	}

	public InputDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	/**
	 * Must run before the views are used, since they exist only after initViews. maxLength feeds
	 * an InputFilter.LengthFilter, so a value of 0 blocks all typing. isNumber selects
	 * TYPE_CLASS_NUMBER; otherwise the field takes plain text.
	 */
	public void setup(String title, String hint, int maxLength, boolean isNumber, OnInputListener listener) {
		this.title = title;
		this.hint = hint;
		this.maxLength = maxLength;
		this.listener = listener;

		// The fields are assigned first because initViews reads title, hint and maxLength, and
		// bindListeners reads listener.
		initViews();
		bindListeners();

		if (isNumber) {
			inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
			inputView.setMaxLines(16);
		}else{
			inputView.setInputType(InputType.TYPE_CLASS_TEXT);
			inputView.setMaxLines(20);
		}
	}

	private void bindListeners() {
		// With a null listener neither button gets a click handler, so neither reacts to taps.
		if (listener == null) {
			return;
		}

		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the listener is notified, so the listener sees it
				// already closed.
				InputDialog.this.dismiss();
				listener.onCancel();
			}
		});

		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty field keeps the dialog open and shows a toast instead. Text made only
				// of spaces counts as non-empty here.
				if(TextUtils.isEmpty(getInput())){
					ToastUtil.show(R.string.tips_nickname_input);
				}else{
					InputDialog.this.dismiss();
					listener.onConfirm(getInput());
				}
			}
		});
	}

	private String getInput() {
		return inputView.getText().toString();
	}

	private void initViews() {
		// The layout is inflated with no parent and set as the content. The window is then widened
		// to 90% of the screen width, for example 972 px on a 1080 px screen.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.input_dialog, null);
		setContentView(view);

		Window localWindow = getWindow();
		WindowManager.LayoutParams params = localWindow.getAttributes();
		int width = getContext().getResources().getDisplayMetrics().widthPixels;
		params.width = (int) (width * 0.9);
		localWindow.setAttributes(params);

		titleView = (TextView) view.findViewById(R.id.title);
		inputView = (EditText) view.findViewById(R.id.input);
		okBtn = (Button) view.findViewById(R.id.ok_btn);
		cancelBtn = (Button) view.findViewById(R.id.cancel_btn);

		InputFilter.LengthFilter inputFilter = new InputFilter.LengthFilter(maxLength);

		inputView.setFilters(new InputFilter[] { inputFilter });

		titleView.setText(title);
		// The hint is applied only when non-empty, so any hint set in the layout is otherwise
		// kept.
		if (!TextUtils.isEmpty(hint)) {
			inputView.setHint(hint);
		}
	}

	/**
	 * Does nothing until setup has created inputView. It makes the field focusable, focuses it and
	 * asks the input method service to show the soft keyboard.
	 */
	public void focusInput() {
		if (inputView != null) {
			inputView.setFocusable(true);
			inputView.setFocusableInTouchMode(true);
			inputView.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) inputView.getContext()
					.getSystemService("input_method");
			inputManager.showSoftInput(inputView, 0);
		}
	}

	/**
	 * The dialog calls onCancel after Cancel, or onConfirm with the non-empty text after OK.
	 */
	public interface OnInputListener {
		void onCancel();

		void onConfirm(String name);
	}
}
