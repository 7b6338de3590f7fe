/*
 * Drives the contacts book screens under Robolectric against TestBackend, which answers the app's
 * JSON requests with canned bodies and records each request as text. Setup starts that backend,
 * grants the permissions and stores the agent name before any screen is built, because the list
 * screen sends that name with its first request. One test covers the list: loading, filtering by
 * name and the row click that starts the detail screen with the contact's ID. The other builds the
 * detail screen from such an intent and checks its fields and the dial intent.
 */
package com.selranex.carhome.feature.bggl;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.OfficeTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsBookTest {

    /**
     * Runs before each test, so every test starts with a started backend and the same stored agent
     * name.
     */
    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        // The list request must carry AgentName=agent1, which the first test checks in the first
        // recorded request.
        SPUtils.getInstance().put("AgentName", "agent1");
    }

    @Test
    public void theBookListsTheAgentsContactsFiltersThemByNameAndOpensOne() throws Exception {
        // Registered before the activity is set up, because the screen sends this request while it
        // is being created.
        TestBackend.answer("/MTArea/MTIndex/getContacts.json", "{\"Contact\":["
                + "{\"ID\":3,\"Name\":\"Li Lei\",\"Tel\":\"13800000003\",\"dept\":\"sales\"},"
                + "{\"ID\":4,\"Name\":\"Han Meimei\",\"Tel\":\"13800000004\",\"dept\":\"finance\"}]}");
        ContactsBookActivity book = Robolectric.setupActivity(ContactsBookActivity.class);
        RecyclerView list = book.findViewById(R.id.rv);
        // Waits for two rows that hold tv_name, so an empty view shown before the answer arrives
        // is not counted as a row.
        OfficeTests.awaitRows(list, 2, R.id.tv_name);
        assertTrue(TestBackend.requests().get(0).contains("AgentName=agent1"));

        ((EditText) book.findViewById(R.id.et_search)).setText("LI");
        // "LI" does not occur as typed in "Li Lei", yet that row stays while "Han Meimei" drops
        // out, so the filter ignores case and leaves exactly one row.
        TestBackend.await(() -> TestBackend.showsRows(list, 1));
        TextView name = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("Li Lei", name.getText().toString());

        // The started intent carries the contact's ID from the answer (3) as an int extra named
        // ID, which the detail screen reads.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(book).getNextStartedActivity();
        assertEquals(ContactsBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("ID", -1));
    }

    @Test
    public void theDetailShowsTheEmployeeAndDialsTheNumber() throws Exception {
        // Sex is 1 here, and the gender view is expected to show the text asserted below.
        TestBackend.answer("/MTArea/MTIndex/getEmpContact.json", "{\"Emp\":{\"ID\":3,\"Name\":\"Li Lei\",\"Sex\":1,"
                + "\"Dept\":\"sales\",\"Post\":\"manager\",\"Tel\":\"13800000003\",\"Area\":\"north\",\"WorkContent\":\"dealers\"}}");
        ContactsBookDetailActivity detail = Robolectric.buildActivity(ContactsBookDetailActivity.class,
                new Intent().putExtra("ID", 3)).setup().get();
        TextView tel = detail.findViewById(R.id.tv_phone);
        // The phone text is empty until the answer is bound, so waiting on it keeps the assertions
        // from running before the load finishes.
        TestBackend.await(() -> tel.getText().length() > 0);

        assertTrue(TestBackend.requests().get(0).contains("ID=3"));
        assertEquals("女", ((TextView) detail.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("manager", ((TextView) detail.findViewById(R.id.tv_post)).getText().toString());
        // The row click builds an ACTION_DIAL intent with tel: in front of the Tel value, so the
        // dialer opens with the number and no call is placed.
        detail.findViewById(R.id.rl_tel).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getData().toString());
    }
}
