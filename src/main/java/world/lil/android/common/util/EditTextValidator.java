package world.lil.android.common.util;

import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.jakewharton.rxbinding.b.ad;

import f.Observable;

/**
 * Binds an EditText to a validator and optionally shows the validation result as the
 * TextInputLayout error.
 */
public class EditTextValidator {
    private final EditText editText;

    private final TextInputLayout textInputLayout;

    f.k.b_2<String> subject = f.k.b_2.I();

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
        // Each text change runs the validator and pushes its result into the subject.
        textChanges().g(ValidationAction.create(this, validator));

        Observable<String> result = subject.f();

        if (textInputLayout != null) {
            // The first emission is skipped so no error shows before the user has typed.
            result.g(1).l().g(ErrorAction.create(textInputLayout));
        }
        return result;
    }

    /**
     * A validator result is passed on as the error text for the field.
     */
    void emit(Validator validator, CharSequence text) {
        subject.onNext(validator.apply(text.toString()));
    }

    public Observable<CharSequence> textChanges() {
        return ad.c(editText);
    }

    public static interface Validator {
        String apply(String text);
    }
}
