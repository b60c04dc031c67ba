/*
 * Shows a static contact page: a fixed title and one text built by joining eight string resources
 * with no separator. Three of the lines are colored with the accent color, and the text uses 1.5
 * times the normal line spacing. The back button pops the fragment back stack.
 */
package world.lil.android.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import world.lil.android.R;

public class ContactFragment extends BaseFragment {

    @Bind(R.id.content__fragment_base_text) TextView content;
    @Bind(R.id.title__base_text_fragment) TextView title;

    @BindString(R.string.content_line_1__fragment_contact) String line1;
    @BindString(R.string.content_line_2__fragment_contact) String line2;
    @BindString(R.string.content_line_3__fragment_contact) String line3;
    @BindString(R.string.content_line_4__fragment_contact) String line4;
    @BindString(R.string.content_line_5__fragment_contact) String line5;
    @BindString(R.string.content_line_6__fragment_contact) String line6;
    @BindString(R.string.content_line_7__fragment_contact) String line7;
    @BindString(R.string.content_line_8__fragment_contact) String line8;

    @OnClick(R.id.back)
    void back() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title.setText(R.string.contact_title);
        final SpannableString s = new SpannableString(line1+line2+line3+line4+line5+line6+line7+line8);
        // highlight lines 2, 4 and 7
        s.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorAccent)), line1.length(), line1.length() + line2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at a span's start takes the color and text
        // inserted at its end does not.
        s.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorAccent)), line1.length() + line2.length() + line3.length(), line1.length() + line2.length() + line3.length() + line4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorAccent)), line1.length() + line2.length() + line3.length() + line4.length() + line5.length() + line6.length(), line1.length() + line2.length() + line3.length() + line4.length() + line5.length() + line6.length() + line7.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Adds nothing to each line's height and multiplies it by 1.5.
        content.setLineSpacing(0, 1.5f);
        content.setText(s);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_text;
    }
}
