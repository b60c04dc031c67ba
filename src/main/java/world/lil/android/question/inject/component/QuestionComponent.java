/*
 * Dagger subcomponent, scoped by FragmentScope and built from QuestionModule, that fills the
 * injectable members of the at-user fragment and the reply-to-comment fragment.
 */
package world.lil.android.question.inject.component;

import dagger.Subcomponent;

import world.lil.android.question.inject.module.QuestionModule;
import world.lil.android.question.inject.scope.FragmentScope;
import world.lil.android.question.ui.AtUserFragment;
import world.lil.android.question.ui.QuestionReplyToCommentFragment;

@Subcomponent(modules = {QuestionModule.class})
@FragmentScope
public interface QuestionComponent {
    void inject(AtUserFragment fragment);

    void inject(QuestionReplyToCommentFragment fragment);
}
