package stubserver;

/**
 * Test code alone: the replacement server offers no way to make a user paid, so tests that need
 * a paying member set the record here.
 */
public final class PaidMembers {

    private PaidMembers() {
    }

    /** Makes the account (e.g. "86.13800000003") a paying member. */
    public static void mark(String mobile) {
        Db.userByMobile(mobile).addProperty("userStatus", 1);
    }
}
