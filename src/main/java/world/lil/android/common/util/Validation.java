package world.lil.android.common.util;

import rx.functions.Func1;

/**
 * Holds the validator contract shared by the form screens: text in, error message out (null when
 * the text is valid). A validator also serves as the Func1 of Observable.map.
 */
public abstract class Validation {

    public interface Validator extends Func1<String, String> {
        String validate(String text);

        @Override
        default String call(String text) {
            return validate(text);
        }
    }
}
