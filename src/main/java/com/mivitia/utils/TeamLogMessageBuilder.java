/*
 * Turns a team-log Entry into display text and an image frame. getHeaderText and getBodyText take
 * the entry's header or body template, using an empty string when it is null. They walk the
 * entry's Datum list and replace bracketed tokens such as [TEAM] or [PLAYER] with datum values,
 * and getBodyText also formats dates, amounts and effect values through DateStringBuilder and
 * Utils. setUpImageFrame fills a FrameLayout: it first adds player images from the first datum
 * with a FACE1 value, then picks an overlay icon, background and touch listener by entry type, and
 * adds the overlay last so it is drawn on top. All methods are static, and the only shared state
 * is one cached LayoutParams object used for the player images.
 */
package com.mivitia.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.R;
import com.mivitia.models.log.Datum;
import com.mivitia.models.log.Entry;

import main.java.com.mindscapehq.android.raygun4android.RaygunClient;

/**
 * Holds the entry-type codes that setUpImageFrame compares with Entry.getType(). The numbering has
 * gaps, for example nothing between 30 and 37, and a type with no case in the switch, such as
 * NewSupporter, falls to the default branch.
 */
public class TeamLogMessageBuilder {

    public static final int Undefined = 0;
    public static final int BackFromInjury = 1;
    public static final int BackFromAbsence = 2;
    public static final int TrainingComplete = 3;
    public static final int RehabComplete = 4;
    public static final int NewSupporter= 5;
    public static final int NewBid = 6;
    public static final int PlayerSold = 7;
    public static final int PlayerBought = 8;
    public static final int ChangeReport = 9;
    public static final int JobApplication = 10;
    public static final int LeagueRest = 11;
    public static final int PressReleaseCommentAdmin = 12;
    public static final int PressReleaseCommentOwn= 13;
    public static final int GameCommentOwn= 14;
    public static final int CupGameCommentOwn = 15;
    public static final int PressReleaseCommentInCommented = 16;
    public static final int GameCommentInCommented = 17;
    public static final int CupGameCommentInCommented = 18;
    public static final int PlayerNotSold = 19;
    public static final int PlayerInjured = 20;
    public static final int NewYouthOffer = 21;
    public static final int RecommendedPlayer = 22;
    public static final int DailyEvent = 23;
    public static final int ConcerningPlayerNameChange = 24;
    public static final int DirectOfferForPlayer = 25;
    public static final int RejectedOffer = 26;
    public static final int WithdrawnOffer = 27;
    public static final int AcceptedOffer = 28;
    public static final int RejectedOfferDueToSale = 29;
    public static final int FriendlyInquiry = 30;
    public static final int Outbidded = 37;
    public static final int BonusFromMainSponsor = 38;
    public static final int SponsorMoney = 39;
    public static final int FailedTricks = 40;
    public static final int SuccessfulTricks = 41;
    public static final int TrickFieldMice = 43;
    public static final int TrickSoapOnFloor = 44;
    public static final int TrickBallSabotage = 45;
    public static final int TrickNewLines = 46;
    public static final int TrickScandals = 47;
    public static final int TrickWaterOnField = 48;
    public static final int TrickSportWater = 49;
    public static final int TrickClubHouseOnFire = 50;
    public static final int Exposed = 51;
    public static final int TransferNotApproved = 52;
    public static final int TransferApproved = 53;
    public static final int SackedPlayer = 54;
    public static final int TransferUnderInvestigation = 58;
    public static final int NewSeason = 59;
    public static final int NewTeamInLague = 65;
    public static final int NewGame = 100;

    public static final int FirstBet = 71;
    public static final int BettingPrice = 72;
    public static final int NoBettingPrice = 75;

    public static final int UnsuccessfulOfferNotEnoughMoney = 134;
    public static final int UnsuccessfulOfferFullSquad = 136;
    public static final int UnsuccessfulOffer = 164;

    /**
     * Shared params for the player images. They are created on the first call and never reset, so
     * every call sets the margins it needs on this object before adding views with it.
     */
    private static FrameLayout.LayoutParams lpf = null;

    /**
     * Returns the header with its tokens filled in by repTime. A null header becomes the empty
     * string first, so repTime never calls replace on null and an entry with no header yields "".
     */
    public static String getHeaderText(Entry entry)
    {
        // check for null
        String header = entry.getHeader();
        if (header == null) {
            header = "";
        }

        return repTime(header, entry);

    }

    /**
     * For each datum, replaces one token. The checks form an else-if chain, so only the first
     * non-null field in the order TEAM, TEAM1, TEAM2, PLAYER, PLAYER1, PLAYER2 is used for that
     * datum. For example, a datum with both TEAM and PLAYER set fills only [TEAM]. String.replace
     * swaps every occurrence of the token, and a token that no datum matches stays in the text as
     * written.
     */
    public static String repTime(String text, Entry entry) {

        for (Datum datum : entry.getData()) {

            // A null datum.getData() or a null getValue() makes this block throw
            // NullPointerException. It is caught for each datum and reported to Raygun with the
            // header and type, and the loop then goes on with the text built so far.
            try {
                if (datum.getData().getTEAM() != null) {
                    text = text.replace("[TEAM]", datum.getData().getTEAM().getValue());
                }
                else if (datum.getData().getTEAM1() != null) {
                    text = text.replace("[TEAM1]", datum.getData().getTEAM1().getValue());
                }
                else if (datum.getData().getTEAM2() != null) {
                    text = text.replace("[TEAM2]", datum.getData().getTEAM2().getValue());
                }
                else if (datum.getData().getPLAYER() != null) {
                    text = text.replace("[PLAYER]", datum.getData().getPLAYER().getValue());
                }
                else if (datum.getData().getPLAYER1() != null) {
                    text = text.replace("[PLAYER1]", datum.getData().getPLAYER1().getValue());
                }
                else if (datum.getData().getPLAYER2() != null) {
                    text = text.replace("[PLAYER2]", datum.getData().getPLAYER2().getValue());
                }
            } catch (NullPointerException npe) {
                RaygunClient.Send(new Exception("NullPointerException - TeamLogMessageBuilder replacement == null Entry : " + entry.getHeader() + " Type: " + entry.getType(), npe.fillInStackTrace()));
            }
        }

        return text;
    }

    /**
     * Builds the body text by running every check for each datum, unlike repTime's chain, so one
     * datum can fill several tokens. The order of checks matters: [PLAYER] is filled from PLAYER
     * before the _00 check, so _00 reaches [PLAYER] only if the token is still there. For type 3
     * (TrainingComplete), a player name with no token left to fill is appended after a space. The
     * context is used only to format dates.
     */
    public static String getBodyText(Entry entry, Context context)
    {
        String returner;
        if (entry.getBody() != null) {
            returner = entry.getBody();
        } else {
            returner = "";
        }
        System.out.println(returner);
        for (Datum datum : entry.getData())
        {
            // A datum without data is skipped and leaves the text unchanged.
            if (datum.getData() != null)
            {
                if (datum.getData().getCUP() != null) {
                    returner = returner.replace("[CUP]", datum.getData().getCUP().getValue());
                }
                if (datum.getData().getDATE()!= null) {
                    // The date value is formatted by DateStringBuilder with the fixed argument 500
                    // and the given context, and that string replaces every [DATE].
                    returner = returner.replace("[DATE]",DateStringBuilder.getDateString(datum.getData().getDATE().getValue(), 500, context));
                }
                if (datum.getData().getECON() != null) {
                    // The amount is read from ECON's id, not its value, and formatted by
                    // Utils.formatAmount. For example, id 1500000 becomes 1 500 000 with
                    // non-breaking spaces.
                    returner = returner.replace("[ECON]", Utils.formatAmount(datum.getData().getECON().getId()));
                }

                if (datum.getData().getEVENT() != null) {
                    returner = returner.replace("[EVENT]", datum.getData().getEVENT().getValue());
                }
                if (datum.getData().getGAME() != null) {
                    returner = returner.replace("[GAME]", datum.getData().getGAME().getValue());
                }

                //teams have different keys for body and for header...
                if (datum.getData().getTEAM() != null) {
                    returner = returner.replace("[TEAM]", datum.getData().getTEAM().getValue());
                }
                if (datum.getData().getTEAM1() != null) {
                    returner = returner.replace("[TEAM1]", datum.getData().getTEAM1().getValue());
                }
                if (datum.getData().getTEAM2() != null) {
                    returner = returner.replace("[TEAM2]", datum.getData().getTEAM2().getValue());
                }
                if (datum.getData().getTEAM2() != null) {
                    returner = returner.replace("[TEAM2]", datum.getData().getTEAM2().getValue());
                }
                if (datum.getData().getPLAYER() != null) {
                    returner = returner.replace("[PLAYER]", datum.getData().getPLAYER().getValue());
                }

                // PLAYER1 is used only when its value is non-null. If the text has no [PLAYER1]
                // token and the entry type is 3, the name is appended instead, so a body
                // "Trained:" with PLAYER1 "X" becomes "Trained: X".
                if ((datum.getData().getPLAYER1() != null) && (datum.getData().getPLAYER1().getValue() != null)) {
                    if (returner.contains("[PLAYER1]")) {
                        returner = returner.replace("[PLAYER1]", datum.getData().getPLAYER1().getValue());
                    } else if (entry.getType() == 3) {
                        returner+=" " + datum.getData().getPLAYER1().getValue();
                    }
                }

                // _00 fills the first token still present, [PLAYER] before [PLAYER1]. If neither
                // is left, a type 3 entry gets the value appended after a space.
                if ((datum.getData().get_00() != null) && (datum.getData().get_00().getValue() != null)) {
                    if (returner.contains("[PLAYER]")) {
                        returner = returner.replace("[PLAYER]", datum.getData().get_00().getValue());
                    } else if (returner.contains("[PLAYER1]")) {
                        returner = returner.replace("[PLAYER1]", datum.getData().get_00().getValue());
                    } else if (entry.getType() == 3) {
                        returner+=" " + datum.getData().get_00().getValue();
                    }
                }

                // Follows the same fill-or-append rule as PLAYER1, for the [PLAYER2] token.
                if ((datum.getData().getPLAYER2() != null)) {
                    if (returner.contains("[PLAYER2]")) {
                        returner = returner.replace("[PLAYER2]", datum.getData().getPLAYER2().getValue());
                    } else if (entry.getType() == 3) {
                        returner+=" " + datum.getData().getPLAYER2().getValue();
                    }
                }
                if (datum.getData().getLEAGUE() != null) {

                    returner = returner.replace("[LEAGUE]", datum.getData().getLEAGUE().getValue());
                }
                if (datum.getData().getEFFECT() != null) {
                    String effectString;
                    // When EFFECT's value is just its id written as text, the id is formatted as
                    // an amount; otherwise the value is shown as given. For example, id 2500 with
                    // value "2500" gives "2 500", while value "+3" stays "+3".
                    if (datum.getData().getEFFECT().getValue().equals(String.valueOf(datum.getData().getEFFECT().getId()))) {
                        effectString = Utils.formatAmount(datum.getData().getEFFECT().getId());
                    } else {
                        effectString = datum.getData().getEFFECT().getValue();
                    }


                    // The bracketed token is tried first, then the bare word EFFECT. If neither
                    // appears, a value starting with "+" is appended after four spaces and ends
                    // with a newline, so effects from several data stack as separate lines.
                    if (returner.contains("[EFFECT]")) {
                        returner = returner.replace("[EFFECT]", effectString);
                    } else  if (returner.contains("EFFECT")) {
                        if (!datum.getData().getEFFECT().getValue().equalsIgnoreCase("EFFECT")) {
                            returner = returner.replace("EFFECT", effectString);
                        } else {
                            returner = returner.replace("EFFECT",effectString);
                        }
                    }
                    else if (datum.getData().getEFFECT().getValue().startsWith("+")) {
                        returner += "    " + effectString + "\n";
                    }
                }
                // Rehab values are used raw, without amount formatting. Because EFFECT is handled
                // first for the same datum, a datum that carries both fills [EFFECT] from EFFECT,
                // and the rehab value then falls to the append rule.
                if (datum.getData().getREHABEFFECT() != null) { //for rehab
                    if (returner.contains("[EFFECT]")) {
                        returner = returner.replace("[EFFECT]", datum.getData().getREHABEFFECT().getValue());
                    } else  if (datum.getData().getREHABEFFECT().getValue().startsWith("+")) {
                        returner += "   " + datum.getData().getREHABEFFECT().getValue() + "\n";
                    }
                }
            }
        }
        return returner;
    }

    /**
     * Adds child views to frame and sets its background and touch listener. It never removes
     * views, so a frame that is reused keeps the children from earlier calls unless the caller
     * clears it, for example with Utils.removeAllViews. isSingleLayout picks the large icon
     * variants and stops the touch listener from being set. teamLogo is used only for
     * ChangeReport, and teamKit only for the layered player image.
     */
    public static void setUpImageFrame(FrameLayout frame, Entry entry, boolean isSingleLayout, ImageLoader imageLoader, String teamLogo, String teamKit)
    {

        // Lazily builds the shared params: wrap-content in both directions and anchored to the
        // bottom centre of the frame.
        if (lpf == null) {
            lpf = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpf.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }

        // Set to true once something is drawn under the overlay, either player images or the
        // ChangeReport logo. It moves the overlay to the bottom-right corner and makes the default
        // case keep the frame's background.
        boolean unknownBackground = false;

        for (Datum datum : entry.getData())
        {
            // Only the first datum with a FACE1 value is used. The break ends the loop even when
            // the frame has no context and nothing was added.
            if (datum.getData() != null && datum.getData().getFACE1() != null){

                if (frame.getContext() != null) {
                    DisplayMetrics dm = Utils.getDisplayMetrics(frame.getContext());

                    //create image
                    if ((!isSingleLayout) && (dm.densityDpi >= 320)) {
                        NetworkImageView imageTop = new NetworkImageView(frame.getContext());
                        NetworkImageView imageMiddle = new NetworkImageView(frame.getContext());
                        NetworkImageView imageLow = new NetworkImageView(frame.getContext());

                        imageTop.setImageUrl(ImageUtil.getImageURL(1003, datum.getData().getFACE1().getValue(),0,2,false),imageLoader);
                        imageMiddle.setImageUrl(ImageUtil.getImageURL(1001, teamKit, 4,null,false),imageLoader);
                        imageLow.setImageUrl(ImageUtil.getImageURL(1003, datum.getData().getFACE1().getValue(),0,3,false),imageLoader);

                        // Margins are set on the shared lpf just before adding because it keeps
                        // the values from the previous call; the single-image branch sets them
                        // back to zero.
                        lpf.setMargins(-10, 0, -10, 0);

                        frame.addView(imageTop, lpf);
                        frame.addView(imageMiddle, lpf);
                        frame.addView(imageLow, lpf);
                    } else {
                        NetworkImageView imageComp = new NetworkImageView(frame.getContext());
                        //shirt image
                        imageComp.setImageUrl(ImageUtil.getImageURL(1003, datum.getData().getFACE1().getValue(),2,4,false),imageLoader);
                        lpf.setMargins(0, 0, 0, 0);
                        frame.addView(imageComp, lpf);
                    }

                    unknownBackground = true;
                }
                break;
            }
        }

        // The overlay gets its own params so that setting its gravity below does not change the
        // shared lpf.
        ImageView overlay_imageview = new ImageView(frame.getContext());
        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // Each case picks the overlay drawable, using a large variant in single layout where one
        // exists, and usually sets the frame background as well. Cases that set no background,
        // NewBid and TrainingComplete in single layout, leave whatever background the frame
        // already had.
        switch (entry.getType()) {
            case Undefined:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_default_large);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_0);
                }
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case BackFromInjury:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.emoticon_large_6);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_20);
                }
                // The touch listener is attached only when the entry has exactly one datum. An
                // entry with several data still gets the row background, but no listener.
                if ((!isSingleLayout) && (entry.getData().size() == 1)) {
                    frame.setOnTouchListener(OnTouchUtils.btn);
                }
                Utils.setBackgroundDrawableOnView(frame, frame.getResources().getDrawable(R.drawable.squad_lineup_row_background));

                break;
            case BackFromAbsence:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_2);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_2);
                }
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case TrainingComplete:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_3_large);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_3);
                }
                if (!isSingleLayout) {
                    // Here the row background follows the same one-datum rule as the listener, and
                    // a frame for an entry with several data has its background cleared.
                    if (entry.getData().size() == 1) {
                        frame.setOnTouchListener(OnTouchUtils.btn);
                        Utils.setBackgroundDrawableOnView(frame, frame.getResources().getDrawable(R.drawable.squad_lineup_row_background));
                    } else {
                        Utils.setBackgroundDrawableOnView(frame, null);
                    }
                }
                break;
            case RehabComplete:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_4_large);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_4);
                }
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case NewBid:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_6);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_6);
                }

                break;
            case PlayerSold:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_7_large);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_7);
                }
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case PlayerBought:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_8);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_8);
                }
                if ((!isSingleLayout) && (entry.getData().size() == 1)) {
                    frame.setOnTouchListener(OnTouchUtils.btn);
                }
                Utils.setBackgroundDrawableOnView(frame, frame.getResources().getDrawable(R.drawable.squad_lineup_row_background));
                break;
            case PlayerNotSold:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_19_large);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_19);
                }
                if ((!isSingleLayout) && (entry.getData().size() == 1)) {
                    frame.setOnTouchListener(OnTouchUtils.btn);
                }
                Utils.setBackgroundDrawableOnView(frame, frame.getResources().getDrawable(R.drawable.squad_lineup_row_background));
                break;
            case PlayerInjured:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.emoticon_large_6);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_20);
                }
                if ((!isSingleLayout) && (entry.getData().size() == 1)) {
                    frame.setOnTouchListener(OnTouchUtils.btn);
                }
                Utils.setBackgroundDrawableOnView(frame, frame.getResources().getDrawable(R.drawable.squad_lineup_row_background));
                break;
            case NewSeason:
                overlay_imageview.setImageResource(R.drawable.icon_team_log_0);
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case NewYouthOffer:
            case RecommendedPlayer:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_22);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_22);
                }
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case NewTeamInLague:
                overlay_imageview.setImageResource(R.drawable.icon_team_log_0);
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case Outbidded:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_37);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_37);
                }
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case SuccessfulTricks:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_41);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_41);
                }
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case BettingPrice:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_72_large);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_72_large);
                }
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case FirstBet:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_71_large);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_71_large);
                }
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case NoBettingPrice:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_75_large);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_75_large);
                }
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case DirectOfferForPlayer:
                if (isSingleLayout) {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_25_large);
                } else {
                    overlay_imageview.setImageResource(R.drawable.icon_team_log_25);
                }
                Utils.setBackgroundDrawableOnView(frame, null);
                break;
            case ChangeReport:
                // The team logo is added before the overlay, so the icon is drawn over it. The
                // size argument passed to getImageURL is 2 in single layout and 1 otherwise.
                NetworkImageView logo_imageview = new NetworkImageView(frame.getContext());

                //set team logo

                logo_imageview.setImageUrl(ImageUtil.getImageURL(1000, teamLogo,isSingleLayout ? 2 : 1,null,false),imageLoader);

                frame.addView(logo_imageview);

                overlay_imageview.setImageResource(R.drawable.icon_team_log_9);
                overlay_imageview.setPadding(10,10,10,10);

                if (!isSingleLayout) {
                    frame.setOnTouchListener(OnTouchUtils.btn);
                }

                Utils.setBackgroundDrawableOnView(frame, frame.getResources().getDrawable(R.drawable.squad_lineup_row_background));
                unknownBackground = true;  //it will have a background

                break;
            // When player images were added, this case leaves the icon and background unset, so
            // the overlay ImageView is added with no image. Otherwise it shows the generic icon
            // with no background.
            default:
                if (!unknownBackground) {
                    if (isSingleLayout) {
                        overlay_imageview.setImageResource(R.drawable.icon_team_log_default_large);
                    } else {
                        overlay_imageview.setImageResource(R.drawable.icon_team_log_0);
                    }
                    Utils.setBackgroundDrawableOnView(frame, null);
                }
                break;
        }

        // When something is drawn underneath, the icon is pinned to the bottom-right corner; when
        // the icon stands alone, it is centred in the frame.
        if (unknownBackground) {
            overlayParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        } else {
            overlayParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        }
        //add image to view.
        frame.addView(overlay_imageview, overlayParams);
    }
}
