/*
 * Backs the student card screen by loading the user's cards once and deriving every screen value
 * from them as LiveData. loadCards observes the repository's load state, mirrors its status into
 * the loading flag and pushes each non-null payload into cards. Derived streams combine cards with
 * the selected tab and selected programme, so onSelected and selectStudyProgram only update an
 * index and the UI recomputes. resolveState ranks connection, server error and missing data into
 * one CardDataState that drives the placeholders. The detail builders turn configured field keys
 * from string-array resources into DetailItem rows, hiding or dashing empty values.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.DetailItem;
import app.bindingadapters.NavigationViewModel;
import app.bindingadapters.SelectionListener;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderStudentCard;
import com.velsazo.mijnstucommapp.models.user.Barcode;
import com.velsazo.mijnstucommapp.models.user.Cards;
import com.velsazo.mijnstucommapp.models.user.LibraryCard;
import com.velsazo.mijnstucommapp.models.user.StudentCard;
import com.velsazo.mijnstucommapp.models.user.StudentCardExtra;
import com.velsazo.mijnstucommapp.models.user.StudentCardLogo;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;

import dropdown.DropdownLine;
import dropdown.DropdownLineType;
import dropdown.DropdownSection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import livedata.LiveDataUtils;

import livedata.ObservableBooleanValue;

import app.repository.StudentCardRepository;

import app.resources2.StringIds;

import state.LoadState;
import state.LoadStatus;


import app.util.DateTimeStringUtils;
import app.util.DateTimeUtil;
import app.util.GeneralUtils;
import app.util.ResourcesUtils;
import app.util.StringUtils;

/**
 * Tab-dependent helpers compare the selected index against positions from config, so the order of
 * tabs and the config's index lookups must agree.
 */
public class StudentCardViewModel extends NavigationViewModel implements SelectionListener {

    /**
     * In the code shown here, this is written only by the load observer in loadCards, and only
     * with non-null data. A failed reload therefore leaves the last loaded cards in place.
     */
    public final MediatorLiveData<Cards> cards = new MediatorLiveData<>();
    /**
     * Position of the selected programme in the student card's programme list. It is 0 after
     * construction and -1 when selectStudyProgram gets a programme that is not in the list.
     */
    public final MutableLiveData<Integer> programIndex = new MutableLiveData<>();
    /**
     * Position in tabs of the selected tab, set by onSelected. Almost every derived LiveData in
     * this class combines this value with cards.
     */
    public final ObservableBooleanValue<Integer> tabIndex = new ObservableBooleanValue<>();
    /**
     * Written only by focusStudyProgram, using the same list positions as programIndex, and -1
     * when the programme is not found.
     */
    public final ObservableBooleanValue<Integer> focusedProgramIndex = new ObservableBooleanValue<>();

    private final StudentCardRepository repository = StudentCardRepository.getInstance();
    private final ConfigProviderStudentCard config = new ConfigProviderStudentCard();

    /**
     * Configured keys for the per-programme detail rows, read once. hasDisclaimerField also checks
     * this array for the "disclaimer" key.
     */
    private final String[] studentCardFields = ResourcesUtils.getStringArray(R.array.student_card_fields);

    /**
     * Taken from config once at construction. Tab indexes from the UI are positions in this list.
     */
    private final List<StudentCardType> tabs = config.getStudentCardTabsThatNeedToBeShown();

    /**
     * Overall data condition of the screen, produced by resolveState. NO_INTERNET, NO_DATA and
     * ERROR_RETRIEVE_DATA count as placeholder states for isErrorStateLive.
     */
    public enum CardDataState {
        NO_INTERNET,
        NO_DATA,
        ONE_TAB_HAS_DATA,
        DONT_SHOW,
        ERROR_RETRIEVE_DATA
    }

    /**
     * The initial load keeps local data. programIndex and tabIndex start at 0, so the first tab
     * and first programme are selected before any user input.
     */
    public StudentCardViewModel() {
        loadCards(false);
        programIndex.setValue(0);
        tabIndex.setValue(0);
    }

    /**
     * Chooses the placeholder text for a tab. Out-of-range indexes get the empty string before
     * isLibraryTab or isNotLibraryTab index into tabs. Otherwise the error text is used when the
     * data that tab type needs is missing, or when the status code is above 404. For example,
     * status 500 with a loaded student card still gives the error text. In every other case the
     * tab's own placeholder is used.
     */
    private Integer getTabTitleRes(Integer index, Cards currentCards) {
        if (index >= tabs.size() || index < 0) {
            return R.string.empty;
        }

        boolean shouldShowError = (currentCards == null || currentCards.getStudentCard() == null) && isNotLibraryTab(index) ||
                (currentCards == null || currentCards.getLibraryCards() == null) && isLibraryTab(index) ||
                currentCards != null && currentCards.getStatusCode() != null && currentCards.getStatusCode() > 404;

        if (shouldShowError) {
            return R.string.student_card_error_placeholder_text;
        }

        return tabs.get(index).getPlaceholderRes();
    }

    /**
     * Returns true when the given tab has nothing to show, and isTabVisible emits this result. The
     * internship tab needs an internship. The info tab needs an email or a phone number. The
     * library tab needs at least one library card. Any other type needs only a student card. The
     * dataState argument is not read.
     */
    private Boolean isTabEmpty(StudentCardViewModel.CardDataState dataState, Integer currentIndex, Cards currentCards) {

        StudentCardType pageType = config.getPageTypeOfTabIndex(currentIndex);

        if (pageType == StudentCardType.STUDENT_INTERNSHIP) {
            return currentCards.getStudentCard() == null || currentCards.getStudentCard().getInternship() == null;
        }

        if (pageType == StudentCardType.STUDENT_INFO) {
            if (currentCards == null || currentCards.getStudentCard() == null) {
                return true;
            }
            return TextUtils.isEmpty(currentCards.getStudentCard().getEmailAddress()) &&
                    TextUtils.isEmpty(currentCards.getStudentCard().getTelephoneNumber());
        }

        if (pageType != StudentCardType.STUDENT_LIBRARY_CARD) {
            return currentCards == null || currentCards.getStudentCard() == null;
        }

        return currentCards == null || currentCards.getLibraryCards() == null ||
                currentCards.getLibraryCards().getLibraryCards() == null ||
                currentCards.getLibraryCards().getLibraryCards().isEmpty();
    }

    /**
     * The parameter names do not match what isDisclaimerVisible passes in. In order, those are:
     * the current tab shows programmes, the current tab is empty, and the current tab is the
     * student card tab with a card. So all must hold: no programmes shown, a non-empty tab, the
     * student card tab with a card, and a "disclaimer" key configured.
     */
    private Boolean shouldShowDisclaimer(Boolean isLoadingCards, Boolean tabEmpty, Boolean isLoadingCard) {
        return Boolean.FALSE.equals(isLoadingCards) && Boolean.FALSE.equals(tabEmpty)
                && Boolean.TRUE.equals(isLoadingCard) && this.hasDisclaimerField();
    }

    /**
     * Returns true only on the student card tab when there are at least two programmes to switch
     * between. With exactly one programme it returns false.
     */
    private Boolean shouldShowProgramSwitcher(Cards currentCards, Integer index) {
        return index == config.getIndexOfTabType(StudentCardType.STUDENT_CARD) &&
                currentCards != null && currentCards.getStudentCard() != null &&
                currentCards.getStudentCard().getStudyProgramme() != null &&
                currentCards.getStudentCard().getStudyProgramme().size() > 1;
    }

    /**
     * Same programme-count test as shouldShowProgramSwitcher, but it reads the current cards value
     * directly and ignores the selected tab.
     */
    public boolean hasMultiplePrograms() {
        Cards currentCards = cards.getValue();
        return currentCards != null && currentCards.getStudentCard() != null &&
                currentCards.getStudentCard().getStudyProgramme() != null &&
                currentCards.getStudentCard().getStudyProgramme().size() > 1;
    }

    /**
     * Returns true when the tab at this index is the student card tab and the card has at least
     * one programme. A null or too-short tabs list returns false instead of throwing.
     */
    private Boolean shouldShowStudentCardTab(Integer index, Cards currentCards) {
        if (tabs == null || index >= tabs.size()) {
            return false;
        }

        return tabs.get(index) == StudentCardType.STUDENT_CARD &&
               currentCards != null &&
               currentCards.getStudentCard() != null &&
               currentCards.getStudentCard().getStudyProgramme() != null &&
               !currentCards.getStudentCard().getStudyProgramme().isEmpty();
    }

    /**
     * Returns true only when the index is the internship tab's index and the student card or its
     * internship is absent. The caller must pass non-null cards.
     */
    private boolean isInternshipMissing(Cards currentCards, Integer index) {
        return index.equals(config.getIndexOfTabType(StudentCardType.STUDENT_INTERNSHIP)) &&
                (currentCards.getStudentCard() == null || currentCards.getStudentCard().getInternship() == null);
    }

    /**
     * Order matters: each check assumes the earlier ones failed. The offline value is not read;
     * the connection check is done through isOffline().
     */
    private CardDataState resolveState(Cards currentCards, Integer currentIndex, Boolean isOffline) {

        // Reports NO_INTERNET when offline and there is no usable data.
        if (isNoInternetState(currentCards)) {
            return CardDataState.NO_INTERNET;
        }

        if (currentCards != null && currentCards.getStatusCode() != null && currentCards.getStatusCode() > 404 && isCardEmpty(currentCards)) {
            return CardDataState.ERROR_RETRIEVE_DATA;
        }

        if (isNoData(currentCards)) {
            return CardDataState.NO_DATA;
        }

        if (!isCardEmpty(currentCards)) {
            if (!isInternshipMissing(currentCards, currentIndex) && !hasTabDataForCards(currentCards)) {
                return CardDataState.NO_DATA;
            }
            return CardDataState.ONE_TAB_HAS_DATA;
        }

        return CardDataState.DONT_SHOW;
    }

    private static Integer getErrorPlaceholder(StudentCardViewModel.CardDataState dataState) {
        if (dataState == StudentCardViewModel.CardDataState.NO_DATA) {
            return R.string.fragment_empty_student_card_state_text;
        }
        if (dataState == StudentCardViewModel.CardDataState.NO_INTERNET) {
            return R.string.student_card_no_internet_placeholder;
        }
        return R.string.student_card_error_placeholder_text;
    }

    private static Boolean isPlaceholderState(CardDataState state) {
        return state == CardDataState.NO_INTERNET || state == CardDataState.NO_DATA || state == CardDataState.ERROR_RETRIEVE_DATA;
    }

    /**
     * isCardEmpty returns false for null, so null is checked separately here. Both null cards and
     * loaded-but-empty cards count as no data.
     */
    private boolean isNoData(Cards currentCards) {
        return currentCards == null || isCardEmpty(currentCards);
    }

    /**
     * Returns true when the current index is the student card tab and a student card has been
     * loaded, whether or not it has any programmes. isLoading emits this result.
     */
    private Boolean isStudentCardTabWithCard(Cards currentCards, Integer index) {
        return index == config.getIndexOfTabType(StudentCardType.STUDENT_CARD) && currentCards != null && currentCards.getStudentCard() != null;
    }

    /**
     * Only the info and internship tabs produce detail rows. Any other index returns an empty
     * list, because those tabs render their own content.
     */
    private List getTabDetails(Cards loadStateCard, Integer currentIndex) {

        ArrayList<DetailItem> list = new ArrayList<>();
        StudentCard studentCard = loadStateCard.getStudentCard();

        if (currentIndex == config.getIndexOfTabType(StudentCardType.STUDENT_INFO)) {
            addInfoFields(list, studentCard);
        }
        else if (currentIndex == config.getIndexOfTabType(StudentCardType.STUDENT_INTERNSHIP)) {
            addInternshipFields(list, studentCard);
        }

        return list;
    }

    /**
     * Returns true only for a non-null Cards with no student card and no usable library card,
     * meaning a null wrapper, a null list or an empty list. Null input gives false.
     */
    private boolean isCardEmpty(Cards currentCards) {
        return currentCards != null &&
                currentCards.getStudentCard() == null &&
                (currentCards.getLibraryCards() == null ||
                        currentCards.getLibraryCards().getLibraryCards() == null ||
                        currentCards.getLibraryCards().getLibraryCards().isEmpty());
    }

    /**
     * Rows follow the configured info-field order. Keys that getInfoDetailItem does not handle
     * give a default DetailItem, which is kept only if hasDisplayableValue accepts it.
     */
    private void addInfoFields(ArrayList<DetailItem> list, StudentCard studentCard) {
        String[] items = ResourcesUtils.getStringArray(R.array.student_card_info_fields);

        for (String item : items) {
            DetailItem detailItem = getInfoDetailItem(item, studentCard);

            if (hasDisplayableValue(detailItem)) {
                list.add(detailItem);
            }
        }
    }

    /**
     * Works the same way as addInfoFields, using the internship key list and
     * getInternshipDetailItem.
     */
    private void addInternshipFields(ArrayList<DetailItem> list, StudentCard studentCard) {
        String[] fields = ResourcesUtils.getStringArray(R.array.student_card_internship_fields);

        for (String value : fields) {
            DetailItem detailItem = getInternshipDetailItem(value, studentCard);

            if (hasDisplayableValue(detailItem)) {
                list.add(detailItem);
            }
        }
    }

    /**
     * indexOf uses the programme's equals. A programme not in the list sets -1, and an absent or
     * empty list leaves the focus unchanged.
     */
    public void focusStudyProgram(StudentCardStudyProgram studyProgram) {
        StudentCard currentCard = getCurrentStudentCard();
        if (currentCard != null && currentCard.getStudyProgramme() != null && !currentCard.getStudyProgramme().isEmpty()) {
            int focusIndex = currentCard.getStudyProgramme().indexOf(studyProgram);
            focusedProgramIndex.setValue(focusIndex);
        }
    }

    public boolean areTabsEnabled() {
        return config.areTabsEnabled();
    }

    /**
     * Returns true when the cards hold data for at least one configured page type: a student card
     * for a page that uses it, or a non-null library wrapper when a library tab exists. A library
     * tab counts as existing when its index is not -1, and the wrapper may hold an empty list.
     */
    private boolean hasTabDataForCards(Cards cards) {
        return cards != null && (config.containsPageThatUsesStudentCard() && cards.getStudentCard() != null ||
                config.getIndexOfTabType(StudentCardType.STUDENT_LIBRARY_CARD) != -1 && cards.getLibraryCards() != null);
    }

    /**
     * Precondition: currentIndex must be within tabs. Only emptiness is checked here, so a larger
     * index throws. Both this method and isNotLibraryTab return false for an empty list.
     */
    private boolean isLibraryTab(Integer currentIndex) {
        return tabs != null && !tabs.isEmpty() &&
                tabs.get(currentIndex) == StudentCardType.STUDENT_LIBRARY_CARD;
    }

    private boolean isNotLibraryTab(Integer currentIndex) {
        return tabs != null && !tabs.isEmpty() &&
                tabs.get(currentIndex) != StudentCardType.STUDENT_LIBRARY_CARD;
    }

    /**
     * isOffline comes from the parent class. Being offline alone is not enough: cached cards with
     * data suppress the no-internet state.
     */
    private boolean isNoInternetState(Cards currentCards) {
        return isOffline() && (currentCards == null || isCardEmpty(currentCards));
    }

    /**
     * Emits true when the selected tab is the student card tab and has at least one programme to
     * show.
     */
    public LiveData<Boolean> getTabHasDataLive() {
        return LiveDataUtils.combine(tabIndex, cards, this::shouldShowStudentCardTab);
    }

    public LiveData<List<StudentCardStudyProgram>> getStudyProgrammesLive() {
        return Transformations.map(cards, currentCards -> getStudyProgrammes(currentCards));
    }

    public LiveData<StudentCardLogo> getLogoLive() {
        // The logo follows the selected programme. For example, programIndex -1 or an index past
        // the list end gives null.
        return LiveDataUtils.combine(cards, programIndex, StudentCardViewModel::getStudyProgramLogo);
    }

    public LiveData<Boolean> isErrorStateLive() {
        // Emits true for NO_INTERNET, NO_DATA and ERROR_RETRIEVE_DATA, the states that
        // getPlaceholderLive has text for.
        return Transformations.map(getStateLive(), state -> isPlaceholderState(state));
    }

    public LiveData<Barcode> getBarcodeLive() {
        // Only the first library card is used. The stream emits null when there is none.
        return Transformations.map(cards, currentCards -> getLibraryBarcode(currentCards));
    }

    public LiveData<String> getBorrowerIdLive() {
        // Emits an empty string rather than null when there is no library card, unlike
        // getBarcodeLive.
        return Transformations.map(cards, currentCards -> getLibraryBorrowerId(currentCards));
    }

    public LiveData<Integer> getTabPlaceholder() {
        return LiveDataUtils.combine(tabIndex, cards, this::getTabTitleRes);
    }


    public boolean shouldShowBarcode() {
        return config.shouldShowBarcodeOnStudentCard();
    }

    public LiveData<StudentCard> getStudentCardLive() {
        return Transformations.map(cards, Cards::getStudentCard);
    }

    public List<StudentCardType> getTabs() {
        return tabs;
    }

    public Boolean hasMultipleTabs() {
        return config.getAmountOfTabs() > 1;
    }

    public Drawable getLogo() {
        // A resource id of 0 is treated as no student-card-specific logo, and the menu logo is
        // used instead.
        int resourceId = ResourcesUtils.getDrawableId("ic_logo_student_card");
        if (resourceId == 0) {
            return ResourcesUtils.getDrawable(ResourcesUtils.getDrawableId("ic_logo_menu"));
        }
        return ResourcesUtils.getDrawable(resourceId);
    }

    public LiveData<List<DetailItem>> getTabDetailItems() {
        return LiveDataUtils.combine(cards, tabIndex, this::getTabDetails);
    }

    public LiveData<Boolean> isTabVisible() {
        // Despite the name, this emits isTabEmpty's result, so true means the selected tab has no
        // data.
        return LiveDataUtils.combine(getStateLive(), tabIndex, cards, this::isTabEmpty);
    }

    public LiveData<Boolean> isContentVisible() {
        // Emits whether the programme switcher applies, meaning the student card tab with more
        // than one programme.
        return LiveDataUtils.combine(cards, tabIndex, this::shouldShowProgramSwitcher);
    }

    public LiveData<Boolean> isLoading() {
        // Emits whether the student card tab is selected and a student card is loaded. It does not
        // reflect the loading flag.
        return LiveDataUtils.combine(cards, tabIndex, this::isStudentCardTabWithCard);
    }

    public LiveData<Integer> getPlaceholderLive() {
        // Any state other than NO_DATA or NO_INTERNET maps to the generic error text. Visibility
        // is decided separately by isErrorStateLive.
        return Transformations.map(getStateLive(), state -> getErrorPlaceholder(state));
    }

    public LiveData<Boolean> isDisclaimerVisible() {
        // The three streams feed shouldShowDisclaimer in this order. Its parameter names describe
        // different values than the ones passed here.
        return LiveDataUtils.combine(getTabHasDataLive(), this.isTabVisible(), this.isLoading(), (cardVisible, tabVisible, loadingVisible) ->
                this.shouldShowDisclaimer(cardVisible, tabVisible, loadingVisible));
    }

    public LiveData<StudentCardViewModel.CardDataState> getStateLive() {
        // The parent's online value fills the third slot. resolveState does not read that slot and
        // calls isOffline itself.
        return LiveDataUtils.combine(cards, tabIndex, online, ((cardsValue, tabIndexValue, offlineValue) ->
                this.resolveState(cardsValue, tabIndexValue, offlineValue)));
    }

    /**
     * Sets programIndex to the programme's list position, which changes getLogoLive. A programme
     * not in the list gives -1, and then the logo becomes null.
     */
    public void selectStudyProgram(StudentCardStudyProgram studyProgram) {
        StudentCard studentCard = getCurrentStudentCard();
        if (studentCard != null && studentCard.getStudyProgramme() != null && !studentCard.getStudyProgramme().isEmpty()) {
           int dropdownIndex = studentCard.getStudyProgramme().indexOf(studyProgram);
            programIndex.setValue(dropdownIndex);
        }
    }

    public void openDisclaimerWebView(StudentCardStudyProgram studyProgram) {
        // The disclaimer text sent by the card takes priority. The resource text chosen from the
        // programme's subscription type is only used when the card's text is null or empty.
        String disclaimer = this.getDisclaimer();
        if (disclaimer == null || disclaimer.isEmpty()) {
            disclaimer = ResourcesUtils.getStringOrEmpty(getDisclaimerResId(studyProgram));
        }

        final String extraName = "webViewUrl";
        // The disclaimer string is passed through joinUrls and handed to the WebView destination
        // under the "webViewUrl" extra key.
        String extraValue = StringUtils.INSTANCE.joinUrls(disclaimer);

        this.navigateToScreen(R.id.WebView, false, extraName, extraValue);
    }

    /**
     * Returns 0 when there are no programmes, so callers default to the first entry. It returns -1
     * when the list exists but lacks this programme.
     */
    public int indexOfProgram(StudentCardStudyProgram studyProgram) {
        StudentCard card = getCurrentStudentCard();
        if (card != null && card.getStudyProgramme() != null && !card.getStudyProgramme().isEmpty()) {
            return card.getStudyProgramme().indexOf(studyProgram);
        } else {
            return 0;
        }
    }

    /**
     * Builds one section with a single title line per programme, in list order. Section positions
     * therefore equal programme positions as returned by indexOf.
     */
    private static List buildProgramSections(Cards currentCards) {
        List sections = new ArrayList();

        if (currentCards.getStudentCard() == null) {
            return sections;
        }

        ArrayList<StudentCardStudyProgram> programs = currentCards.getStudentCard().getStudyProgramme();

        if (programs != null && !programs.isEmpty()) {
            for (StudentCardStudyProgram program : programs) {
                List<DropdownLine> lines = new ArrayList<>();
                lines.add(new DropdownLine(
                        program.getName(),
                        DropdownLineType.TITLE_SMALL_SINGLE_LINE
                ));
                sections.add(new DropdownSection(lines));
            }
        }

        return sections;
    }

    public LiveData<List<DropdownSection>> getSections() {
        return Transformations.map(cards, StudentCardViewModel::buildProgramSections);
    }

    public boolean shouldShowPhoto(String imagePath) {
        // A photo is shown only when config enables it and the image string is present, non-empty
        // and not equal to one fixed excluded value.
        return config.shouldShowStudentPhoto() && imagePath != null && !imagePath.isEmpty() && !imagePath.equals("AA==");
    }

    public boolean shouldShowBirthDate(String birthDate) {
        return config.shouldShowStudentBirthDate() && !TextUtils.isEmpty(birthDate);
    }

    public String formatBirthDate(String birthDate) {
        // Empty or null input returns an empty string without parsing. Any other value is parsed
        // to a date-time and then formatted as a date.
        return !TextUtils.isEmpty(birthDate) ? DateTimeStringUtils.getDateString(DateTimeUtil.parseStringToDateTime(birthDate)) : "";
    }

    /**
     * Joins whichever name parts are present. For example, a given name with an empty surname
     * returns only the given name, and two empty parts return an empty string.
     */
    public String getFullName(StudentCard studentCard) {
        if (studentCard == null) {
            return "";
        }

        boolean hasGivenName = !TextUtils.isEmpty(studentCard.getGivenName());
        boolean hasSurname = !TextUtils.isEmpty(studentCard.getSurname());

        if (hasGivenName && hasSurname) {
            return studentCard.getGivenName() + " " + studentCard.getSurname();
        }
        if (hasGivenName) {
            return studentCard.getGivenName();
        }
        if (hasSurname) {
            return studentCard.getSurname();
        }
        return "";
    }

    @Override
    public void onReady() {
        // Each call registers its own observer on the LiveData the repository returns, and each
        // observer removes itself once loading ends.
        loadCards(false);
    }

    @Override
    public void dismissLoading() {
        // Marks the screen empty, then reloads with local data discarded.
        this.empty.setValue(true);
        this.loadCards(true);
    }

    @Override
    public void onSelected(int index) {
        // Changing tabIndex makes every tab-dependent LiveData above recompute.
        tabIndex.setValue(index);
    }

    public LiveData<List<DetailItem>> getProgramDetailsLive(StudentCardStudyProgram program) {
        return Transformations.map(cards, currentCards -> buildProgramDetails(program, currentCards));
    }

    /**
     * Configured fields come first, in the order of student_card_fields, and the programme's extra
     * items follow in their own order. A field is dropped when its builder returns null or when it
     * has neither a title nor a title id. Extras are added without that check. The currentCards
     * argument is not read.
     */
    private List buildProgramDetails(StudentCardStudyProgram program, Cards currentCards) {
        List details = new ArrayList();
        String[] detailItems = ResourcesUtils.getStringArray(R.array.student_card_fields);
        for (String item : detailItems) {
            DetailItem detailItem = getStudyProgramDetailItem(item, program);
            if (detailItem != null && (detailItem.getTitle() != null || detailItem.getTitleId() != 0)) {
                details.add(detailItem);
            }
        }
        List<StudentCardExtra> customItems = program.getExtra();
        if (customItems != null) {
            for (StudentCardExtra item : customItems) {
                details.add(new DetailItem(item.getTitle(), item.getValue(), R.drawable.ic_dynamic_content));
            }
        }
        return details;
    }

    /**
     * The loading flag is set to true first and then from each emission, so it holds true while
     * loading and false after loading.
     */
    private void loadCards(boolean shouldDiscardLocalData) {
        // Set before the request so the UI shows loading even before the first emission arrives.
        loading.setValue(Boolean.TRUE);
        MutableLiveData loadStateCard = repository.getCards(shouldDiscardLocalData);
        // Uses observeForever because no lifecycle owner is available here, so the observer has to
        // remove itself.
        loadStateCard.observeForever(new Observer<LoadState<Cards>>() {
            @Override
            public void onChanged(LoadState<Cards> cardsLoadState) {
                if (cardsLoadState != null) {
                    // For example, a LOADING emission with cached data sets loading to true and
                    // shows the cached cards. A later SUCCESS or ERROR emission sets loading to
                    // false.
                    StudentCardViewModel.this.loading.setValue(cardsLoadState.status == LoadStatus.LOADING);
                    if (cardsLoadState.data != null) {
                        StudentCardViewModel.this.cards.setValue(cardsLoadState.data);
                    }

                    // Stop observing once loading has finished
                    if (cardsLoadState.status != LoadStatus.LOADING) {
                        loadStateCard.removeObserver(this);
                    }
                }

            }
        });
    }

    /**
     * Maps one info-field key to a row, showing "-" for an empty email or phone number so the row
     * stays visible. A missing card is logged and gives a default item instead of throwing.
     */
    private DetailItem getInfoDetailItem(String value, StudentCard studentCard) {
        if (studentCard == null) {
            String message = screenClassName + "_getGenericDetailItemForInfoScreen() - studentCard == null";
            logger.logError(message, new NullPointerException(message));
            return new DetailItem();
        }

        String detailFieldString;
        switch (value) {
            case "show_email":
                detailFieldString = TextUtils.isEmpty(studentCard.getEmailAddress()) ? "-" : studentCard.getEmailAddress();
                return new DetailItem(
                        R.string.detail_student_card_email,
                        detailFieldString,
                        R.drawable.ic_mailto,
                        2);
            case "phone_number":
                detailFieldString = TextUtils.isEmpty(studentCard.getTelephoneNumber()) ? "-" : studentCard.getTelephoneNumber();
                return new DetailItem(
                        R.string.detail_student_card_phone_number,
                        detailFieldString,
                        R.drawable.ic_phone,
                        4);
            default:
                return new DetailItem();
        }

    }

    /**
     * Maps an internship field key to a row. Values are passed through unchanged, so an empty
     * value stays empty rather than becoming "-". Without an internship, every key gives a default
     * item.
     */
    private DetailItem getInternshipDetailItem(String value, StudentCard studentCard) {
        if (studentCard == null || studentCard.getInternship() == null) {
            return new DetailItem();
        }
        switch (value) {
            case "company":
                return new DetailItem(
                        R.string.detail_student_card_company,
                        studentCard.getInternship().getCompany(),
                        R.drawable.ic_building);
            case "city":
                return new DetailItem(
                        R.string.detail_student_card_city,
                        studentCard.getInternship().getResidence(),
                        R.drawable.ic_location_pin);
            case "email":
                return new DetailItem(
                        R.string.detail_student_card_email,
                        studentCard.getInternship().getEmailAddress(),
                        R.drawable.ic_mailto,
                        2);
            case "phone_number":
                return new DetailItem(
                        R.string.detail_student_card_phone_number,
                        studentCard.getInternship().getTelephoneNumber(),
                        R.drawable.ic_phone,
                        4);
            default:
                return new DetailItem();
        }
    }

    /**
     * Returns null only when the key is configured as hide-when-empty and its raw value is empty.
     * Otherwise it returns the item, or a default item for unknown keys.
     */
    private DetailItem getStudyProgramDetailItem(String value, StudentCardStudyProgram program) {
        String detailFieldString = "";
        DetailItem detailItem = new DetailItem();
        if (program == null) {
            return detailItem;
        }

        // The raw value decides whether the field is hidden; the item itself shows "-" when empty
        switch (value) {
            case "name":
                detailFieldString = orDash(program.getName());
                detailItem = new DetailItem(
                        R.string.detail_student_card_study_programme,
                        detailFieldString,
                        R.drawable.ic_lessons);
                break;
            case "cohort":
                detailFieldString = program.getCohort();
                detailItem = new DetailItem(
                        R.string.detail_student_card_cohort,
                        orDash(detailFieldString),
                        R.drawable.ic_staffmembers);
                break;
            case "code":
                detailFieldString = program.getCode();
                detailItem = new DetailItem(
                        R.string.detail_student_card_code,
                        orDash(detailFieldString),
                        R.drawable.ic_code);
                break;
            case "level":
                detailFieldString = program.getLevel();
                detailItem = new DetailItem(
                        R.string.detail_student_card_level,
                        orDash(detailFieldString),
                        R.drawable.ic_level);
                break;
            // Outcomes: both dates present gives the from-until text, and only an end date gives
            // the until text. A start date alone, or neither date, leaves the value null, so the
            // row shows no value and is dropped if "valid_date" is configured to hide when empty.
            case "valid_date":
                String from = DateTimeStringUtils.getFromDate(program.getValidFrom());
                String to = DateTimeStringUtils.getFromDate(program.getValidTo());
                if (from.isEmpty() && !to.isEmpty()) {
                    detailFieldString = orDash(String.format(ResourcesUtils.getStringOrEmpty(R.string.detail_student_card_valid_until), to));
                } else if (!from.isEmpty() && !to.isEmpty()) {
                    detailFieldString = orDash(String.format(ResourcesUtils.getStringOrEmpty(R.string.detail_student_card_valid_from_until), from, to));
                } else {
                    detailFieldString = null;
                }
                detailItem = new DetailItem(
                        R.string.detail_student_card_valid,
                        detailFieldString,
                        R.drawable.ic_time);
                break;
            case "location":
                detailFieldString = program.getLocation();
                detailItem = new DetailItem(
                        R.string.detail_student_card_location,
                        orDash(detailFieldString),
                        R.drawable.ic_location_pin);
                break;
            case "faculty":
                detailFieldString = program.getFaculty();
                detailItem = new DetailItem(
                        R.string.detail_student_card_faculty,
                        orDash(detailFieldString),
                        R.drawable.ic_faculty);
                break;
            case "study_end_date" :
                // getEndDateStudy is parsed as UTC before formatting, unlike the birth date, which
                // uses parseStringToDateTime.
                String duration = DateTimeStringUtils.getDayString(
                        DateTimeUtil.parseStringToDateTimeUtc(program.getEndDateStudy()),
                        ResourcesUtils.getAppContext());
                detailFieldString = duration;
                detailItem = new DetailItem(
                        R.string.detail_student_card_study_end_date,
                        orDash(detailFieldString),
                        R.drawable.ic_timetable);
                break;
            case "learning_track":
                detailFieldString = program.getLearningTrack();
                detailItem = new DetailItem(
                        R.string.detail_student_card_learing_track,
                        orDash(detailFieldString),
                        R.drawable.ic_dynamic_content);
                break;
            case "academic_year":
                detailFieldString = program.getCollegeYear();
                detailItem = new DetailItem(
                        R.string.detail_student_card_college_year,
                        orDash(detailFieldString),
                        R.drawable.ic_timetable);
                break;
            case "academic_advisor":
                detailFieldString = program.getAcademicAdvisor();
                detailItem = new DetailItem(
                        R.string.detail_student_card_academic_advisor,
                        orDash(detailFieldString),
                        R.drawable.ic_lecturer);
        }

        // For "name" the raw value has already passed through orDash, so it is never empty and
        // that row is never hidden.
        if (shouldHideWhenEmpty(value) && (detailFieldString == null || detailFieldString.isEmpty())) {
            return null;
        }

        return detailItem;
    }

    public String getDisclaimer() {
        StudentCard currentCard = getCurrentStudentCard();
        // With no student card this returns an empty string, which sends openDisclaimerWebView to
        // the resource text.
        return (currentCard != null) ? currentCard.getDisclaimer() : "";
    }

    /**
     * Selection by code: null or empty subscription type gives disclaimer 1 directly, "S" with
     * exam type "Q" gives 2, any other "S" gives 1, "U" gives 3, and any other value gives 1. All
     * except the first are looked up by name in StringIds.
     */
    public int getDisclaimerResId(StudentCardStudyProgram program) {

        if (program == null || program.getSubscriptionType() == null || program.getSubscriptionType().isEmpty()) {
            return R.string.student_card_disclaimer_1;
        }

        switch (program.getSubscriptionType()) {
            case "S":
                if (program.getExamType() != null && program.getExamType().equals("Q")) {
                    return GeneralUtils.getResourceId("student_card_disclaimer_2", StringIds.class);
                }
                return GeneralUtils.getResourceId("student_card_disclaimer_1", StringIds.class);
            case "U":
                return GeneralUtils.getResourceId("student_card_disclaimer_3", StringIds.class);
            default:
                return GeneralUtils.getResourceId("student_card_disclaimer_1", StringIds.class);
        }
    }

    /**
     * Checks the configured student card field keys for an exact "disclaimer" entry. Matching is
     * case-sensitive.
     */
    public boolean hasDisclaimerField() {
        List<String> fieldsList = Arrays.asList(studentCardFields);
        return fieldsList.contains("disclaimer");
    }

    /**
     * Null and empty both become "-", because TextUtils.isEmpty treats them alike.
     */
    private static String orDash(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    /**
     * Accepts an item with a non-empty literal title or a non-zero title resource id.
     */
    private static boolean hasDisplayableValue(DetailItem item) {
        return (item.getTitle() != null && !item.getTitle().isEmpty()) ||
                (item.getTitleId() != 0);
    }

    /**
     * Index 0 with one programme returns that programme's logo. Index 1, or -1, with one programme
     * returns null without throwing.
     */
    private static StudentCardLogo getStudyProgramLogo(Cards currentCards, Integer index) {
        if (currentCards != null &&
                currentCards.getStudentCard() != null &&
                currentCards.getStudentCard().getStudyProgramme() != null &&
                index >= 0 &&
                currentCards.getStudentCard().getStudyProgramme().size() > index) {

            StudentCardStudyProgram program = currentCards.getStudentCard().getStudyProgramme().get(index);
            if (program.getLogo() != null) {
                return program.getLogo();
            }
        }

        return null;
    }

    private static Barcode getLibraryBarcode(Cards currentCards) {
        if (currentCards != null &&
                currentCards.getLibraryCards() != null &&
                currentCards.getLibraryCards().getLibraryCards() != null &&
                !currentCards.getLibraryCards().getLibraryCards().isEmpty()) {

            LibraryCard libraryCard = currentCards.getLibraryCards().getLibraryCards().get(0);
            return libraryCard.getBarcode();
        }
        return null;
    }

    private static String getLibraryBorrowerId(Cards currentCards) {
        if (currentCards != null &&
                currentCards.getLibraryCards() != null &&
                currentCards.getLibraryCards().getLibraryCards() != null &&
                !currentCards.getLibraryCards().getLibraryCards().isEmpty()) {

            LibraryCard libraryCard = currentCards.getLibraryCards().getLibraryCards().get(0);
            return libraryCard.getBorrowerId();
        }
        return "";
    }

    /**
     * Returns the card's own programme list when present. Otherwise it returns a new empty list,
     * so observers never receive null.
     */
    private static List getStudyProgrammes(Cards currentCards) {
        if (currentCards != null &&
                currentCards.getStudentCard() != null &&
                currentCards.getStudentCard().getStudyProgramme() != null) {
            return currentCards.getStudentCard().getStudyProgramme();
        }
        return new ArrayList<>();
    }

    /**
     * Exact, case-sensitive match of a field key against the config's hide-when-empty list, read
     * again on every call.
     */
    private boolean shouldHideWhenEmpty(String fieldValue) {
        String[] fieldsToHideWhenEmpty = config.getStudentCardFieldsToHideWhenEmpty();

        for (String value : fieldsToHideWhenEmpty) {
            if (value.equals(fieldValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when no cards have been loaded yet or the cards carry no student card. Callers
     * must handle both cases.
     */
    private StudentCard getCurrentStudentCard() {
        Cards currentCards = cards.getValue();
        return currentCards != null ? currentCards.getStudentCard() : null;
    }


}
