/*
 * Immutable name and value pair that RequestSigner sorts by name when it builds a signature.
 */
package world.lil.android.data.signing;

public class ParamPair {

    private String name;
    private String value;

    public ParamPair(String name, String value) {

        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
