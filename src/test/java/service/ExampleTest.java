/*
 * Runs Example.main with standard output captured and checks the printed records against each
 * other. The ids of the created city, contact and user must reappear in the printed listings. The
 * next contract number must be one past the printed contract's number, and the contract must print
 * as payable.
 */
package service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ExampleTest {

    /**
     * Returns group 1 of the first match, and fails the test, naming the regex, when nothing
     * matches.
     */
    private static String find(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        assertTrue(matcher.find(), regex);
        return matcher.group(1);
    }

    @Test
    void exampleBootsTheContextAndRunsTheServicesOnItsRecords() {
        // Output is restored in finally, so a failing main does not leave System.out redirected
        // for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Example.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();

        // The user id is captured once so the contact listing can be checked to embed that same
        // user right after the contact id.
        String userId = find("user: +\\{\"id\":(\\d+)", text);
        int number = Integer.parseInt(find("contract: \\{\"id\":\\d+,\"number\":(\\d+)", text));
        assertTrue(text.contains("cities of the region: [{\"id\":" + find("city: +\\{\"id\":(\\d+)", text)));
        assertTrue(text.contains("contacts of the user: [{\"id\":" + find("contact: +\\{\"id\":(\\d+)", text)
                + ",\"user\":{\"id\":" + userId));
        assertEquals(number + 1, Integer.parseInt(find("next contract number: (\\d+)", text)));
        assertTrue(text.contains("contract payable: true"));
    }
}
