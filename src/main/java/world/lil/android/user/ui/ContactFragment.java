/*
 * Contact screen that reuses the base text layout, with a title, a back button that pops the
 * fragment back stack, and a body assembled from seven bound string resources. onViewCreated runs
 * the base setup, sets the title, then joins the strings in field order into one SpannableString.
 * It colors the second, fourth and sixth pieces with the accent color and sets line spacing before
 * showing the text. Every span offset is a running sum of the lengths of the pieces before it, so
 * reordering or adding a string means changing all later offsets.
 */
package world.lil.android.user.ui;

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
import world.lil.android.common.view.BaseFragment;

public class ContactFragment extends BaseFragment {

    @Bind(R.id.title__base_text_fragment)
    TextView title;
    @Bind(R.id.content__fragment_base_text)
    TextView content;

    @BindString(R.string.content_line_1__fragment_contact)
    String line1;
    @BindString(R.string.content_line_2__fragment_contact)
    String line2;
    @BindString(R.string.content_line_3__fragment_contact)
    String line3;
    @BindString(R.string.content_line_4__fragment_contact)
    String line4;
    @BindString(R.string.content_line_6__fragment_contact)
    String line6;
    @BindString(R.string.content_line_7__fragment_contact)
    String line7;
    @BindString(R.string.content_line_8__fragment_contact)
    String line8;

    @OnClick(R.id.back)
    void back() {
        getFragmentManager().popBackStack();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_text;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title.setText(R.string.contact_title);
        SpannableString spannableString = new SpannableString(line1 + line2 + line3 + line4 + line6 + line7 + line8);
        // Colors exactly line2: with line1 of 10 chars and line2 of 5, the span covers indices 10
        // up to, but not including, 15.
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorAccent)),
                line1.length(), line1.length() + line2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colors exactly line4, starting after the combined lengths of line1, line2 and line3.
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorAccent)),
                line1.length() + line2.length() + line3.length(), line1.length() + line2.length() + line3.length() + line4.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colors exactly line7; the start skips past line6, so line6 stays in the default color.
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorAccent)),
                line1.length() + line2.length() + line3.length() + line4.length() + line6.length(), line1.length() + line2.length() + line3.length() + line4.length() + line6.length() + line7.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Each line is 1.5 times the normal height, with no extra spacing added.
        content.setLineSpacing(0, 1.5f);
        content.setText(spannableString);
    }
}
