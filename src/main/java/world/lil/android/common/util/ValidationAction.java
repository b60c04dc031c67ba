/*
 * Rx action that receives each text change as a CharSequence and passes it with its Validator to
 * EditTextValidator.emit, which pushes the validation result.
 */
package world.lil.android.common.util;

final class ValidationAction implements rx.functions.Action1 {
    private final EditTextValidator editTextValidator;

    private final EditTextValidator.Validator validator;

    private ValidationAction(EditTextValidator editTextValidator, EditTextValidator.Validator validator) {
        this.editTextValidator = editTextValidator;
        this.validator = validator;
    }

    public static rx.functions.Action1 create(EditTextValidator editTextValidator, EditTextValidator.Validator validator) {
        return new ValidationAction(editTextValidator, validator);
    }

    @Override
    public void call(Object t) {
        editTextValidator.emit(validator, (CharSequence) t);
    }
}
