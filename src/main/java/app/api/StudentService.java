/*
 * Fetches the student card and the library cards with Retrofit. Each is a plain GET whose JSON
 * becomes its model.
 */
package app.api;

import com.velsazo.mijnstucommapp.models.user.LibraryCards;
import com.velsazo.mijnstucommapp.models.user.StudentCard;

import app.requester.NetworkCall;
import retrofit2.http.GET;

/**
 * Terra: student card and library cards.
 */
public interface StudentService {

    @GET("student-card")
    NetworkCall<StudentCard> getStudentCard();

    @GET("library-cards")
    NetworkCall<LibraryCards> getLibraryCards();
}
