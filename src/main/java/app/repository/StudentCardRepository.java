/*
 * Loads the cards behind the student card screen and publishes them as one LoadState through a
 * shared MediatorLiveData. getCards marks the state as loading and calls fetchCards, which resets
 * the shared Cards, counts the requests it expects and starts them. Each request's observer copies
 * its data into cards and, on RESPONSE, increments receivedCount. onResponseReceived publishes
 * loaded and then idle once every expected request has answered. Every LiveData call here uses
 * setValue or observeForever, so all methods must run on the main thread.
 */
package app.repository;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import data.resource.ApiError;
import app.resource.Resource;
import app.resource.ResourceStatus;
import state.LoadState;
import app.util.CrashReporter;

import com.velsazo.mijnstucommapp.config.ConfigProviderStudentCard;
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardType;
import com.velsazo.mijnstucommapp.models.user.Cards;
import com.velsazo.mijnstucommapp.models.user.LibraryCards;
import com.velsazo.mijnstucommapp.models.user.StudentCard;

import java.util.List;

// Singleton object that handles loading of all tabs in the student card view
public class StudentCardRepository extends BaseRepository {
    /**
     * Created lazily on first use with a plain null check and no locking.
     */
    private static StudentCardRepository instance;
    private final ConfigProviderStudentCard config;

    /**
     * Stays true from the start of a fetch until every expected response arrives, and blocks
     * overlapping fetches meanwhile.
     */
    private boolean loading = false;
    /**
     * Compared with expectedTabCount after each RESPONSE; both are reset at the start of every
     * fetch.
     */
    private int receivedCount;
    private MediatorLiveData<LoadState<Cards>> cardsLiveData;
    private int expectedTabCount;
    /**
     * Replaced by a new Cards on each fetch and filled in by both observers before it is
     * published.
     */
    private Cards cards;

    private StudentCardRepository() {
        config = new ConfigProviderStudentCard();
    }

    public static StudentCardRepository getInstance() {
        if (instance == null) {
            instance = new StudentCardRepository();
        }

        return instance;
    }

    private MutableLiveData<Resource<StudentCard>> loadStudentCard(boolean forceRefresh) {
        return createRefreshingLiveData(getStudentService().getStudentCard(), forceRefresh);
    }

    private MutableLiveData<Resource<LibraryCards>> loadLibraryCards(boolean forceRefresh) {
        return createRefreshingLiveData(getStudentService().getLibraryCards(), forceRefresh);
    }

    // We should notify data the moment everything is loaded
    private void onResponseReceived() {
        // Example: with both requests expected, the first RESPONSE brings the count to 1 and
        // nothing is emitted, while the second brings it to 2 and emits loaded and then idle, in
        // that order, through setValue.
        if (receivedCount == expectedTabCount) {
            cardsLiveData.setValue(LoadState.loaded(cards));
            loading = false;
            cardsLiveData.setValue(LoadState.idle());
        }
    }

    /**
     * Yields 0 to 2. Tabs such as STUDENT_CARD and STUDENT_INFO share one student card request, so
     * [STUDENT_CARD, STUDENT_INFO, STUDENT_LIBRARY_CARD] counts as 2.
     */
    private int countRequiredTabs(List<StudentCardType> studentCardTabs) {
        int totalTabsWithData = 0;

        if (studentCardTabs.contains(StudentCardType.STUDENT_LIBRARY_CARD)) {
            totalTabsWithData++;
        }

        if (studentCardTabs.contains(StudentCardType.STUDENT_CARD)
            || studentCardTabs.contains(StudentCardType.STUDENT_INFO)
            || studentCardTabs.contains(StudentCardType.STUDENT_INTERNSHIP)) {
            totalTabsWithData++;
        }

        return totalTabsWithData;
    }

    private void loadStudentCardData(boolean forceRefresh) {

        MutableLiveData<Resource<StudentCard>> studentCard = loadStudentCard(forceRefresh);

        // An anonymous class is used instead of a lambda so that the observer can remove itself by
        // way of this.
        studentCard.observeForever(new Observer<Resource<StudentCard>>() {
            @Override
            public void onChanged(Resource<StudentCard> resource) {
                if (resource != null) {

                    // Transport failures (-200) are not reported, which matches BaseRepository's
                    // own filter.
                    if (resource.isError()
                        && resource.getError().getCode()
                           != -200) {
                        CrashReporter.logError(logTag
                                               + "_loadStudentCard(); "
                                               + "contains error: "
                                               + resource.getError().getError()
                                               + " "
                                               + resource.getError().getDescription()
                                               + "; "
                                               + "with code: "
                                               + resource.getError().getCode(),
                                               new Exception(resource.getError().getThrowable()));
                        applyErrorCode(resource.getError());
                    }

                    if (resource.hasData()) {
                        cards.setStudentCard(resource.getData());
                    }

                    // Only the RESPONSE status counts, so each request adds exactly once before
                    // its observer is detached; earlier emissions can still supply errors or data.
                    if (resource.status == ResourceStatus.RESPONSE) {
                        receivedCount++;
                        onResponseReceived();
                        studentCard.removeObserver(this);
                    }
                }
            }
        });
    }

    private void loadLibraryCard(boolean forceRefresh) {
        MutableLiveData<Resource<LibraryCards>> libraryCard = loadLibraryCards(forceRefresh);

        libraryCard.observeForever(new Observer<Resource<LibraryCards>>() {
            @Override
            public void onChanged(Resource<LibraryCards> resource) {
                if (resource != null) {

                    if (resource.isError() && resource.getError().getCode()
                                               != -200) {
                        CrashReporter.logError(logTag
                                               + "_loadStudentCard(); "
                                               + "contains error: "
                                               + resource.getError().getError()
                                               + " "
                                               + resource.getError().getDescription()
                                               + "; "
                                               + "with code: "
                                               + resource.getError().getCode(),
                                               new Exception(resource.getError().getThrowable()));
                        applyErrorCode(resource.getError());
                    }

                    if (resource.hasData()) {
                        cards.setLibraryCards(resource.getData());
                    }

                    if (resource.status == ResourceStatus.RESPONSE) {
                        receivedCount++;
                        onResponseReceived();
                        libraryCard.removeObserver(this);
                    }
                }
            }
        });
    }

    private void applyErrorCode(ApiError failureObject) {
        // A null code is never overwritten, and a code of 404 or higher is kept. For example, 401
        // followed by a failure with 500 becomes 500, but 500 followed by 403 stays 500.
        if (cards.getStatusCode() != null &&
            (cards.getStatusCode() < 404 || cards.getStatusCode() == 0)) {
            cards.setStatusCode(failureObject.getCode());
        }
    }

    private void fetchCards(boolean forceRefresh) {

        // we don't want any new requests to be in progress
        if (loading) { return; }

        List<StudentCardType> studentCardTabsThatNeedToBeShown =
            config.getStudentCardTabsThatNeedToBeShown();

        cards = new Cards(null, null, null);
        expectedTabCount = countRequiredTabs(studentCardTabsThatNeedToBeShown);

        // With zero expected tabs, loading stays false and nothing here ever emits loaded, so the
        // LiveData remains in the loading state that getCards set.
        if (expectedTabCount > 0) {
            loading = true;
        }

        receivedCount = 0;

        // The request is started by separate config checks, which are expected to agree with
        // countRequiredTabs; otherwise receivedCount never reaches expectedTabCount.
        if (config.containsPageThatUsesStudentCard()) {
            loadStudentCardData(forceRefresh);
        }

        if (config.getIndexOfTabType(StudentCardType.STUDENT_LIBRARY_CARD) != -1) {
            loadLibraryCard(forceRefresh);
        }
    }

    /**
     * Every caller gets the same LiveData, and each call first sets it to loading, even when a
     * fetch is already running.
     */
    public MutableLiveData<LoadState<Cards>> getCards(boolean forceRefresh) {

        if (cardsLiveData == null) {
            cardsLiveData = new MediatorLiveData<>();
        }

        // Set to load
        cardsLiveData.setValue(LoadState.loading());

        fetchCards(forceRefresh);

        return cardsLiveData;
    }

}
