/*
 * Dagger module listed by QuestionComponent; it declares no provider methods.
 */
package world.lil.android.question.inject.module;

import dagger.Module;

@Module
public class QuestionModule {
}
