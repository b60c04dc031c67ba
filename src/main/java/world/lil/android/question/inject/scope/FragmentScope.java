/*
 * Scope annotation carried by QuestionComponent; bindings with it are shared within one component
 * instance.
 */
package world.lil.android.question.inject.scope;

import javax.inject.Scope;

@Scope
public @interface FragmentScope {
}
