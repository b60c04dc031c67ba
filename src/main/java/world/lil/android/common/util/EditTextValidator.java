/*
 * Turns an EditText's text changes into a stream of validation results and, when a TextInputLayout
 * is given, shows each new result as that layout's error. Text changes feed ValidationAction,
 * which calls emit to run the Validator. emit pushes the result into a BehaviorSubject, whose
 * stream validate returns.
 */
package world.lil.android.common.util;

import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

public class EditTextValidator extends Validation {
    private final EditText editText;

    private final TextInputLayout textInputLayout;

    /**
     * Holds the latest validation result and replays it to each new subscriber.
     */
    rx.subjects.BehaviorSubject<String> subject = rx.subjects.BehaviorSubject.create();

    public EditTextValidator(EditText editText) {
        this.editText = editText;
        this.textInputLayout = null;
    }

    public EditTextValidator(EditText editText, TextInputLayout layout) {
        this.editText = editText;
        this.textInputLayout = layout;
    }

    public static EditTextValidator of(EditText editText) {
        return new EditTextValidator(editText);
    }

    public static EditTextValidator of(EditText editText, TextInputLayout textInputLayout) {
        return new EditTextValidator(editText, textInputLayout);
    }

    public Observable<String> validate(Validator validator) {
        textChanges().subscribe(ValidationAction.create(this, validator));

        Observable<String> result = subject.asObservable();

        if (textInputLayout != null) {
            // skip(1) drops the result for the text present at subscribe time, which the subject
            // replays. distinctUntilChanged then sets the error only when the message changes.
            result.skip(1).distinctUntilChanged().subscribe(ErrorAction.create(textInputLayout));
        }
        return result;
    }

    void emit(Validator validator, CharSequence text) {
        subject.onNext(validator.validate(text.toString()));
    }

    public Observable<CharSequence> textChanges() {
        return RxTextView.textChanges(editText);
    }

    public static Observable<String> textChanges(EditText editText) {
        return of(editText).textChanges().map(CharSequence::toString);
    }

    public static Observable<String> validate(EditText editText) {
        return textChanges(editText);
    }
}
