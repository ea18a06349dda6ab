/*
 * Re-exports view ids from the app's R class, each constant holding the R.id field of the same
 * name, so code outside that package can reach them through b2.ResourceIds. The class is final and
 * has only static fields.
 */
package b2;

import com.torravel.tallinnbusstrolltramm.R;

public final class ResourceIds {
    /**
     * Entries run in alphabetical order of name, guidelines included; keep that order when adding
     * an id so a name is easy to find.
     */
    public static final int action_button = R.id.action_button;
    public static final int badge_text = R.id.badge_text;
    public static final int benefit_icon_image = R.id.benefit_icon_image;
    public static final int benefit_title_text = R.id.benefit_title_text;
    public static final int bottom_guideline = R.id.bottom_guideline;
    public static final int card_view = R.id.card_view;
    public static final int chip_view = R.id.chip_view;
    public static final int closing_text = R.id.closing_text;
    public static final int details_layout = R.id.details_layout;
    public static final int end_guideline = R.id.end_guideline;
    public static final int features_layout = R.id.features_layout;
    public static final int features_list = R.id.features_list;
    public static final int footer_text = R.id.footer_text;
    public static final int hint_text = R.id.hint_text;
    public static final int info_card = R.id.info_card;
    public static final int label_text = R.id.label_text;
    public static final int mid_guideline = R.id.mid_guideline;
    public static final int note_text = R.id.note_text;
    public static final int options_list = R.id.options_list;
    public static final int price_text = R.id.price_text;
    public static final int primary_button = R.id.primary_button;
    public static final int secondary_button = R.id.secondary_button;
    public static final int start_guideline = R.id.start_guideline;
    public static final int status_text = R.id.status_text;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int summary_text = R.id.summary_text;
    public static final int tag_text = R.id.tag_text;
    public static final int title_text = R.id.title_text;
    public static final int value_text = R.id.value_text;
}
