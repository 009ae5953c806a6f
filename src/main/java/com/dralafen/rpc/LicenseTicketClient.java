/*
 * Talks to a floating licence server to get, prolong, release and ping tickets, and applies the
 * licence that results. requestTicket sends the obtain request through the ticket service, checks
 * the signed certificate in the reply, then builds a ticket and caches it. A reply that asks for
 * authorization starts an authorization flow, whose outcome is thrown back to the caller.
 * checkTicket prolongs an existing ticket and maps the outcome to a TicketStatus, while
 * refreshTicket and releaseTicket pick or drop the current ticket and push the result to
 * applyLicense. Most response getters and helpers are reached through MemberTable reflection, with
 * InvocationTargetException unwrapped, and log and error texts come from decode, which fills
 * STRING_CACHE lazily.
 */
package com.dralafen.rpc;

import com.client.account.model.LicenseInfo;
import com.client.account.util.Ids;
import com.client.platform.codec.ByteCodec;
import com.client.platform.license.AccountHolder;
import com.client.platform.license.CacheListener;
import com.client.platform.license.Context;
import com.client.platform.license.HelpLinks;
import com.client.platform.license.LicenseException;
import com.client.platform.license.PluginProduct;
import com.client.platform.license.text.Links;
import com.intellij.util.io.NetUtils;
import com.jetbrains.ls.responses.AbstractFloatingResponse;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.PingResponse;
import com.jetbrains.ls.responses.ProlongTicketResponse;
import com.jetbrains.ls.responses.ReleaseTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public final class LicenseTicketClient extends Lifecycle implements CacheListener {
    /**
     * Hash of the machine id, set once in the constructor; every obtain request built in
     * requestTicket sends it.
     */
    private final int sessionId;
    /**
     * Storage taken from the context. saveTicket writes to it, getServerAddress and refreshTicket
     * fall back to it, and releaseTicket clears it.
     */
    private final Storage ticketStorage;

    /**
     * Encoded entries, indexed the same way as STRING_CACHE; decode reads an entry here only when
     * its cache slot is still null.
     */
    private static final String[] STRING_TABLE;
    /**
     * Decoded strings, filled on first use by decode and returned as they are after that.
     */
    private static final String[] STRING_CACHE;

    // per-string key derived from the first character of an encoded entry
    private static final int[] KEY_TABLE = {
            78, 120, 119, 179, 111, 56, 228, 209, 222, 24,
            19, 13, 196, 62, 32, 195, 130, 122, 164, 192,
            147, 94, 44, 91, 126, 40, 73, 28, 33, 198,
            51, 214, 72, 139, 161, 182, 157, 226, 254, 160,
            6, 199, 89, 106, 172, 208, 43, 250, 162, 35,
            156, 210, 116, 124, 117, 88, 185, 155, 148, 112,
            21, 17, 82, 159, 39, 53, 107, 87, 31, 71,
            252, 218, 186, 152, 223, 95, 12, 100, 207, 113,
            34, 142, 16, 171, 140, 143, 93, 151, 74, 238,
            154, 60, 121, 180, 25, 129, 243, 240, 133, 1,
            45, 7, 118, 8, 170, 178, 146, 79, 227, 83,
            108, 177, 206, 242, 190, 3, 197, 232, 0, 114,
            52, 215, 90, 97, 193, 131, 30, 58, 187, 191,
            64, 201, 20, 76, 104, 249, 37, 23, 61, 110,
            168, 127, 205, 225, 231, 144, 234, 175, 183, 166,
            241, 203, 9, 165, 145, 219, 137, 54, 253, 48,
            86, 204, 246, 132, 149, 57, 85, 2, 229, 115,
            14, 141, 202, 101, 99, 15, 235, 68, 153, 42,
            103, 211, 150, 11, 167, 181, 5, 138, 26, 245,
            84, 136, 75, 247, 189, 220, 221, 169, 236, 237,
            125, 239, 188, 27, 10, 67, 49, 29, 200, 109,
            213, 80, 255, 224, 59, 158, 251, 128, 194, 173,
            50, 65, 18, 81, 233, 38, 174, 36, 105, 92,
            63, 69, 4, 135, 230, 98, 176, 123, 41, 217,
            248, 47, 96, 244, 77, 216, 184, 134, 55, 163,
            22, 102, 70, 66, 46, 212
    };

    // unpacks the encoded string table, first block with key 70, second block with key 95
    static {
        // Sized to the same 24 slots as STRING_CACHE, so one index from decode addresses both
        // arrays.
        String[] table = new String[24];
        if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
           STRING_TABLE = table;
           // Slots 0 to 14 hold ready text, so decode returns them without touching STRING_TABLE;
           // the remaining slots start out null.
           STRING_CACHE = new String[] {
              "Ticket ", " of ", " could not be prolonged: ", ": ", "Could not release ticket ", " at ", "help",
              "This licence server does not serve this product", "#floating-licences", "help",
              "This licence server does not serve this product, see ", ".", "Unknown host: ",
              "Could not reach the licence server ", ": ", "Licence server ", null, null, null, null, null, null, null,
              null
           };
        } else {
        // Each chunk in the packed text comes right after one char that gives its length. The
        // first chunk's length is instead taken from chunkLength's start value.
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0018';
        // Starts at -1 because the loop increments before reading, which puts the first chunk at
        // position 0 and later skips each length char.
        int offset = -1;
        int key = 70;
        boolean firstBlock = true;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // Picks a mask by position modulo 7, so the pattern repeats every seven chars. For
                // example, index 9 gives 9 % 7 = 2 and so mask 70.
                switch (index % 7) {
                    case 0:
                        mask = 10;
                        break;
                    case 1:
                        mask = 20;
                        break;
                    case 2:
                        mask = 70;
                        break;
                    case 3:
                        mask = 24;
                        break;
                    case 4:
                        mask = 42;
                        break;
                    case 5:
                        mask = 8;
                        break;
                    default:
                        mask = 102;
                        break;
                }
                // XORs with key ^ mask. For key 70 at index 0 that is 70 ^ 10 = 76.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            table[count++] = new String(chars).intern();
            // Moves to the length char of the next chunk; the loop's offset++ then steps past it.
            offset += chunkLength;
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            // When the first block runs out, the block is reset with its own start length and key
            // 95 and the loop goes on; running out a second time ends the loop.
            if (!firstBlock) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0016';
            offset = -1;
            key = 95;
            firstBlock = false;
        }
        STRING_TABLE = table;
        STRING_CACHE = new String[24];
        }
    }

    public LicenseTicketClient(@NotNull Context ctx, Owner owner) {
        // The superclass gets the context, its settings and the owner before any field here is
        // set.
        super(ctx, ctx.getSettings(), owner);
        long seed = 78870419288308L;
        long idSeed = seed ^ 0x958cb99fd90L;
        long codecSeed = seed ^ 0xebf14756700L;
        // Splits the 64-bit seed into three parts: the top 32 bits, bits 16 to 31 (shifting left
        // 32 and then unsigned right 48) and bits 0 to 15 (left 48, right 48). The parts are
        // passed to the lookup as an int and two shorts.
        int codecId = (int) (codecSeed >>> 32);
        int codecHigh = (int) (codecSeed << 32 >>> 48);
        int codecLow = (int) (codecSeed << 48 >>> 48);
        long valueSeed = seed ^ 0x2f740d7324e3L;
        int valueId = (int) (valueSeed >>> 32);
        int valueHigh = (int) (valueSeed << 32 >>> 48);
        int valueLow = (int) (valueSeed << 48 >>> 48);
        try {
            // Both final fields are assigned inside the try; if either call fails, rethrow ends
            // construction with that exception.
            this.sessionId = Ids.hash(ctx.getMachineId(), idSeed);
            this.ticketStorage = ctx.getStorage();
            Object[] args = MemberTable.args((String) ByteCodec.lookup(codecId, (short) codecHigh, (short) codecLow)
                    .get(valueId, (short) valueHigh, (short) valueLow));
            Method method = MemberTable.method(3491701356063494011L, seed);
            try {
                // The method is invoked statically with the argument looked up through ByteCodec.
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the outer catch rethrows the invoked method's
                // own exception.
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            // Any Throwable, checked or not, leaves the constructor unchanged and without a
            // declaration.
            throw rethrow(t);
        }
    }

    @Override
    protected String getProductCode() {
        // Returns whatever String a reflectively found static no-argument method gives back.
        try {
            long seed = 65402990963660L;
            Object[] args = MemberTable.noArgs();
            Method method = MemberTable.method(3137705989362382841L, seed);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Tries three sources in order: the active ticket, the configured server, then the stored
     * ticket. It returns the first address that is not null.
     */
    public String getServerAddress() {
        try {
            String recent = toServerAddress(getActiveTicket());
            if (recent != null) {
                return recent;
            }
            recent = getConfiguredServer();
            if (recent != null) {
                return recent;
            }
            return toServerAddress(ticketStorage.load());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void refreshTicket() {
        try {
            long seed = 76067479288875L;
            long onlineSeed = seed ^ 0x3328ee82702L;
            long keepSeed = seed ^ 0x3d41bd929a87L;
            // A server configured in settings takes priority; the stored ticket is used only when
            // no ticket is built from the settings.
            DeferredTask ticket = DeferredTask.forServer(getConfiguredServer());
            if (ticket == null) {
                ticket = ticketStorage.load();
            }
            // With no ticket from either source, nothing is applied and the current licence is
            // left as it is.
            if (ticket == null) {
                return;
            }

            // Contacts the server only when the account holder reports being online. Offline, the
            // existing ticket is applied as it is.
            if (AccountHolder.isOnline(onlineSeed)) {
                try {
                    // Either keeps the ticket, or asks for a new one from the same server with no
                    // progress callback.
                    DeferredTask current = services.shouldKeepTicket(keepSeed)
                            ? ticket
                            : obtainTicket(ticket.getServer(), (Consumer) null);
                    applyLicense((LicenseInfo) current);
                    return;
                } catch (LicenseException e) {
                    applyLicense((LicenseInfo) ticket);
                    return;
                }
            }
            applyLicense((LicenseInfo) ticket);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void releaseTicket() {
        try {
            // Reads the active ticket before clearState, so its server and ticket id are still
            // available for the release call and the cleanup.
            DeferredTask ticket = getActiveTicket();
            String licenseId = null;
            String ticketId = null;
            if (ticket != null) {
                licenseId = ticket.getServer();
                ticketId = ticket.getTicketId();
            }
            // Called even with null ids; releaseTicketById then returns false without any network
            // request.
            releaseTicketById(licenseId, ticketId);
            clearState();
            applyLicense((LicenseInfo) null);
            // Storage is cleared and the ticket service forgets the server only when a ticket was
            // active.
            if (licenseId != null) {
                ticketStorage.clear();
                services.getTicketService().forget(licenseId);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void saveTicket(LicenseInfo ticket) throws CacheException {
        // Writes straight to ticketStorage; a CacheException from storage reaches the caller.
        ticketStorage.save(ticket);
    }

    @Override
    @NotNull
    protected TicketStatus checkTicket(DeferredTask ticket) {
        try {
            long seed = 29233016740739L;
            long decodeSeed = seed ^ 0x4b3b4fdf3271L;
            long checkSeed = seed ^ 0x798c6d7c4669L;
            // The ticket's server is used both as the target of the request and in the log message
            // if the check fails.
            String licenseId = ticket.getServer();
            try {
                // Runs inside the inner try, so a rejected URL is logged below and reported as
                // DISCONNECTED.
                checkServerUrl(licenseId);

                // A ticket that cannot be prolonged is refused without any request to the server.
                if (!ticket.isProlongable()) {
                    return TicketStatus.REFUSED;
                }

                // One checker is used twice: by the ticket service while executing, and again
                // below to judge an unexpected reply code.
                ResponseChecker<ProlongTicketResponse> successCheck = successChecker();

                TicketRequest request = new TicketRequest(this, licenseId, ticket);
                // Sends the prolong request built from this client, the server and the ticket.
                ProlongTicketResponse response = services.getTicketService().execute(licenseId, request, successCheck);

                // Any reply code other than the one read from the reflected field is a failure and
                // never reaches certificate checking.
                if (response.getResponseCode()
                        != (ResponseCode) MemberTable.field(1996291653360544727L, seed).get(null)) {
                    // Read after execute returns. When a disconnect was expected and the checker
                    // still accepts the reply, the result is DISCONNECTED rather than REFUSED.
                    boolean am_I_disc_expected = request.disconnectExpected;
                    if (am_I_disc_expected && successCheck.check(response, null)) {
                        return TicketStatus.DISCONNECTED;
                    }
                    // A second reflected code also maps to DISCONNECTED; every other failing code
                    // maps to REFUSED.
                    if (response.getResponseCode()
                            == (ResponseCode) MemberTable.field(2015533143735936452L, seed).get(null)) {
                        return TicketStatus.DISCONNECTED;
                    }
                    return TicketStatus.REFUSED;
                }

                Object[] keyArgs = MemberTable.noArgs();
                Method keyMethod = MemberTable.method(2001151625243478862L, seed);
                String licenseKey;
                try {
                    // Reads the licence key from the reply with a reflected getter.
                    licenseKey = (String) keyMethod.invoke(response, keyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] certArgs = MemberTable.args(decodeSeed, response);
                Method certMethod = MemberTable.method(2001226721787304284L, seed);
                String licenseCert;
                try {
                    // Gets the certificate text from a static helper that takes decodeSeed and the
                    // reply.
                    licenseCert = (String) certMethod.invoke(null, certArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A missing key is passed to verification as an empty string, so the verifier
                // never receives null.
                String keyOrEmpty = licenseKey == null ? "" : licenseKey;

                com.jetbrains.p.p.q[] qs = {com.jetbrains.p.p.q.r_2};
                Object[] verifyArgs = MemberTable.args(checkSeed, licenseCert, keyOrEmpty, qs);
                Method verifyMethod = MemberTable.method(2001107526782925720L, seed);
                try {
                    // Verification reports failure only by throwing. A throw of the crypto type or
                    // InvalidInputException becomes VERIFICATION_FAILED.
                    verifyMethod.invoke(null, verifyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                Object[] ticketArgs = MemberTable.noArgs();
                Method ticketMethod = MemberTable.method(2016664541008046682L, seed);
                String newTicket;
                try {
                    newTicket = (String) ticketMethod.invoke(response, ticketArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Only after verification succeeds is the ticket id replaced by the one in the
                // reply and the ticket stored in the product's cache.
                ticket.setTicketId(newTicket);
                product.getTicketCache().put(ticket);
                return TicketStatus.OK;
            } catch (com.jetbrains.crypto.S | InvalidInputException e) {
                return TicketStatus.VERIFICATION_FAILED;
            } catch (Throwable e) {
                // Builds a log line from the ticket id, server and exception class, and appends
                // the exception message only when it is not null.
                StringBuilder builder = new StringBuilder();
                builder.append(decode(1469294700 + 31744, 1469294700 + (char) -32242, (int) seed))
                        .append(ticket.getTicketId())
                        .append(decode(1469294700 + 31745, -1469294700 + -(char) -23977, (int) seed))
                        .append(licenseId)
                        .append(decode(1469294700 + 31746, -1469294700 + -(char) -11445, (int) seed));
                builder.append(e.getClass().getName());
                String message = e.getMessage();
                if (message != null) {
                    builder.append(decode(1469294700 + 31747, 1469294700 + (char) -17542, (int) seed))
                            .append(message);
                }
                LOG.info(builder.toString());
                // Any other failure is treated as a lost connection, not a refusal, so the caller
                // can retry later.
                return TicketStatus.DISCONNECTED;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    protected boolean releaseTicketById(String licenseId, String ticket) {
        try {
            long seed = 8660123575917L;
            // Returns false for a null server id, a null ticket or an empty ticket, and sends
            // nothing.
            if (licenseId == null || ticket == null || ticket.isEmpty()) {
                return false;
            }
            try {
                ReleaseTicketResponse response = (ReleaseTicketResponse) services.getTicketService().execute(licenseId,
                        (headers, retried) -> {
                            long requestSeed = 80165316485198L;
                            Object[] args = MemberTable.args(licenseId, requestSeed ^ 0x7e5f5b44550aL, ticket,
                                    getBuildNumber(), headers);
                            Method method = MemberTable.method(6975037291059422586L, requestSeed);
                            try {
                                return (ReleaseTicketResponse) method.invoke(null, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }, ResponseChecker.withTimeout(1000L));
                // Success means the reply code equals the reflected constant; any other code
                // returns false without logging.
                return response.getResponseCode()
                        == (ResponseCode) MemberTable.field(-1848061512327686599L, seed).get(null);
            } catch (Throwable e) {
                String message = e.getMessage();
                LOG.info(decode(1469556840 - (char) -12574, 1469556840 - (char) -10006, (int) seed) + ticket
                        + decode(1469556840 - (char) -12575, -1469556840 - -(char) -14560, (int) seed) + licenseId
                        + decode(1469556840 - (char) -12569, 1469425770 + (char) -2658, (int) seed) + message);
                return false;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean ping(String server) {
        long seed = 65124987347213L;
        // Every failure, including a URL that checkServerUrl rejects, makes ping return false
        // instead of throwing.
        try {
            checkServerUrl(server);
            // True only when the ping reply code equals the reflected constant.
            return ((PingResponse) services.getTicketService().execute(server, (headers, retried) -> {
                long requestSeed = 39830061693617L;
                Object[] args = MemberTable.args(server, requestSeed ^ 0x2f450a9d3609L, getBuildNumber(), headers);
                Method method = MemberTable.method(-5030298209491542767L, requestSeed);
                try {
                    return (PingResponse) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }, ResponseChecker.withTimeout(1000L))).getResponseCode()
                    == (ResponseCode) MemberTable.field(-6829039215908925095L, seed).get(null);
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    @NotNull
    protected DeferredTask requestTicket(String server, Consumer<AuthProgress> progress)
            throws TicketRefusedException, AuthorizationRequiredException, LicenseServerException,
            VerificationException {
        try {
            long seed = 122436516385008L;
            long decodeSeed = seed ^ 0x3ef7e15a3902L;
            long checkSeed = seed ^ 0xc40c3f94d1aL;
            long linkSeed = seed ^ 0x41925bc52c3cL;
            try {
                checkServerUrl(server);
                // Executes the obtain request with the request builder and a retry judge. The
                // result pairs the reply (w) with a flag (p).
                com.jetbrains.p.p.pR result = services.getTicketService().execute(server, (headers, retried) -> {
                    long requestSeed = 73628133352737L;
                    long argumentSeed = requestSeed ^ 0x18f619f6eb8bL;
                    ObtainTicketResponse obtained;
                    boolean sentWithHeaders;
                    // The last false is passed together with the build number, host info,
                    // argumentSeed, sessionId and the headers.
                    Object[] args = MemberTable.args(server, getBuildNumber(), getHostInfo(), argumentSeed, sessionId,
                            false, headers);
                    Method method = MemberTable.method(-1900290200365802003L, requestSeed);
                    try {
                        obtained = (ObtainTicketResponse) method.invoke(null, args);
                        // Records whether this attempt carried headers; this flag later becomes
                        // the authorized value of an AuthorizationRequiredException.
                        sentWithHeaders = headers != null;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return new com.jetbrains.p.p.pR<>(obtained, sentWithHeaders);
                }, (previous, error) -> {
                    try {
                        ResponseChecker<AbstractFloatingResponse> checker = successChecker();
                        AbstractFloatingResponse previousResponse =
                                previous == null ? null : (AbstractFloatingResponse) previous.w;
                        return checker.check(previousResponse, error);
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                });
                ObtainTicketResponse response = (ObtainTicketResponse) result.w;
                // Boolean.TRUE.equals turns a null flag into false.
                boolean authorized = Boolean.TRUE.equals(result.p);

                // On the success code, reads the key and certificate and verifies them before
                // reading any ticket data. A failed verification therefore never creates or caches
                // a ticket.
                if (response.getResponseCode()
                        == (ResponseCode) MemberTable.field(1208993721004384420L, seed).get(null)) {
                    Object[] keyArgs = MemberTable.noArgs();
                    Method keyMethod = MemberTable.method(1204414934194077757L, seed);
                    String licenseKey;
                    try {
                        licenseKey = (String) keyMethod.invoke(response, keyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] certArgs = MemberTable.args(decodeSeed, response);
                    Method certMethod = MemberTable.method(1204357573745300015L, seed);
                    String licenseCert;
                    try {
                        licenseCert = (String) certMethod.invoke(null, certArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A null key is verified as an empty string, the same as in checkTicket.
                    String keyOrEmpty = licenseKey == null ? "" : licenseKey;

                    com.jetbrains.p.p.q[] qs = {com.jetbrains.p.p.q.r_2};
                    Object[] verifyArgs = MemberTable.args(checkSeed, licenseCert, keyOrEmpty, qs);
                    Method verifyMethod = MemberTable.method(1204195570802274539L, seed);
                    try {
                        verifyMethod.invoke(null, verifyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    Object[] idArgs = MemberTable.noArgs();
                    Method idMethod = MemberTable.method(1193358951374868026L, seed);
                    String ticketId;
                    try {
                        ticketId = (String) idMethod.invoke(response, idArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] periodArgs = MemberTable.noArgs();
                    Method periodMethod = MemberTable.method(1184555171431689897L, seed);
                    long prolongationPeriod;
                    try {
                        // Unboxed straight from the reflected getter; a null period would throw
                        // here and be reported by the catch-all below.
                        prolongationPeriod = (Long) periodMethod.invoke(response, periodArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] dataArgs = MemberTable.noArgs();
                    Method dataMethod = MemberTable.method(1193406054032744745L, seed);
                    String licenseData;
                    try {
                        licenseData = (String) dataMethod.invoke(response, dataArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] attributeArgs = MemberTable.noArgs();
                    Method attributeMethod = MemberTable.method(1184502196118820680L, seed);
                    Map attributes;
                    try {
                        attributes = (Map) attributeMethod.invoke(response, attributeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The server, id, prolongation period, licence data and attributes from the
                    // reply make up the new ticket, which is cached before it is returned.
                    DeferredTask ticket = createTicket(server, ticketId, prolongationPeriod, licenseData, attributes);
                    product.getTicketCache().put(ticket);
                    return ticket;
                }

                // For the authorization code, all three of token, realm and authorization server
                // must be present; if any is null, the reply falls through to a refusal.
                if (response.getResponseCode()
                        == (ResponseCode) MemberTable.field(1204066169475242134L, seed).get(null)) {
                    Object[] tokenArgs = MemberTable.noArgs();
                    Method tokenMethod = MemberTable.method(1184724974533050180L, seed);
                    String token;
                    try {
                        token = (String) tokenMethod.invoke(response, tokenArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] realmArgs = MemberTable.noArgs();
                    Method realmMethod = MemberTable.method(1184654767978799611L, seed);
                    String realm;
                    try {
                        realm = (String) realmMethod.invoke(response, realmArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] authServerArgs = MemberTable.noArgs();
                    Method authServerMethod = MemberTable.method(1184865593818182240L, seed);
                    String authServer;
                    try {
                        authServer = (String) authServerMethod.invoke(response, authServerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (token != null && realm != null && authServer != null) {
                        // Thrown inside this try, so the catch below handles it straight away by
                        // running the authorization flow.
                        throw new AuthorizationRequiredException(response.getMessage(), token, authServer, realm,
                                authorized);
                    }
                }
                throw new TicketRefusedException(response.getMessage());
            } catch (TicketRefusedException e) {
                // Rethrown with only the message, so the exception seen by the caller has no cause
                // chain.
                throw new TicketRefusedException(e.getMessage());
            } catch (AuthorizationRequiredException e) {
                TicketService ticketService = services.getTicketService();
                String token = e.getToken();
                String realm = e.getRealm();
                String authServer = e.getAuthServer();
                AuthSource source = AuthSource.FLS;
                Object[] headerArgs = MemberTable.noArgs();
                Method headerMethod = MemberTable.method(1210085689221020198L, seed);
                Map headers;
                try {
                    headers = (Map) headerMethod.invoke(null, headerArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                // Starts authorization against the authorization server using the token, realm,
                // progress callback and the headers from the reflected call.
                PendingAuthorization pending = ticketService.authorize(server, token, realm, authServer, true, null,
                        null, progress, source, headers);
                // If authorization has already finished with an error, that error is reported as a
                // server failure.
                if (pending.isDone()) {
                    String error = pending.get().getError();
                    if (error != null) {
                        throw new LicenseServerException(error);
                    }
                }
                // A new token means authorization is still in progress. The exception is thrown
                // again with that token so the caller can retry.
                String newToken = pending.getToken();
                if (newToken != null) {
                    throw new AuthorizationRequiredException(e.getMessage(), newToken, e.getAuthServer(), e.getRealm(),
                            e.isAuthorized());
                }
                // No new token and no error: the request still failed, so it is reported with the
                // original message.
                throw new LicenseServerException(e.getMessage());
            } catch (AuthorizationException e) {
                throw new LicenseServerException(e.getMessage());
            } catch (com.jetbrains.p.p.k e) {
                HelpLinks links = services.getHelpLinks();
                // Its result is discarded; the call only fills that cache slot.
                decode(-116259090 + -(char) -10283, 116259090 + (char) -18271, (int) seed);
                // Help links are optional; without them, or if no URL comes back for this product,
                // the message has no link.
                String url = links == null ? null : links.getUrl(product.getCode(), product instanceof PluginProduct);
                String message;
                if (url == null) {
                    message = decode(-116259090 + -(char) -10282, 116259090 + (char) -21384, (int) seed);
                } else {
                    // Wraps the URL plus a suffix in an anchor, and surrounds it with text before
                    // and after.
                    String anchor = Links.anchor(url
                                    + decode(-116259090 + -(char) -10281, 116259090 + (char) -11939, (int) seed),
                            decode(-116259090 + -(char) -10280, 116259090 + (char) -9178, (int) seed), linkSeed);
                    message = decode(-116259090 + -(char) -10279, 116259090 + (char) -7233, (int) seed) + anchor
                            + decode(-116259090 + -(char) -10278, 116259090 + (char) -1325, (int) seed);
                }
                throw new LicenseServerException(message);
            } catch (com.jetbrains.crypto.S e) {
                String message = e.getMessage();
                VerificationException failure;
                // Keeps the verifier's message when there is one and otherwise uses the
                // no-argument constructor.
                if (message != null) {
                    failure = new VerificationException(message);
                } else {
                    failure = new VerificationException();
                }
                throw failure;
            } catch (IOException e) {
                // The suggested network fix goes in as the second argument of the exception, and
                // the IOException is kept as its cause.
                String networkErrorSolutionMessage = NetUtils.INSTANCE.getNetworkErrorSolutionMessage(e, false);
                String reason;
                // For an unknown host the message is used after a fixed prefix; any other
                // IOException is described by its toString.
                if (e instanceof UnknownHostException) {
                    String message = e.getMessage();
                    reason = decode(-116259090 + -(char) -10277, -116259090 + -(char) -18741, (int) seed) + message;
                } else {
                    reason = e.toString();
                }
                throw (LicenseServerException) new LicenseServerException(
                        decode(-116259090 + -(char) -10276, -116259090 + -(char) -26236, (int) seed) + server
                                + decode(-116259090 + -(char) -10275, 116259090 + (char) -10025, (int) seed) + reason,
                        networkErrorSolutionMessage).initCause(e);
            } catch (Throwable e) {
                String message = e.getMessage();
                // Any other failure is wrapped, with the server and message in the text and the
                // exception class name as the second argument.
                throw new LicenseServerException(
                        decode(-116259090 + -(char) -10274, 116259090 + (char) -5282, (int) seed) + server
                                + decode(-116259090 + -(char) -10286, -116259090 + -(char) -24999, (int) seed)
                                + message,
                        e.getClass().getName());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <R extends AbstractFloatingResponse> ResponseChecker<R> successChecker() {
        // The predicate accepts a reply only when it is present, its code is not the reflected
        // constant and all three reflected getters return non-null strings. Any null returns false
        // straight away, before the next getter runs.
        return (response, error) -> {
            try {
                long seed = 43171784566236L;
                if (response == null) {
                    return false;
                }
                if (response.getResponseCode()
                        == (ResponseCode) MemberTable.field(2732415568108311944L, seed).get(null)) {
                    return false;
                }
                String value;
                Object[] firstArgs = MemberTable.noArgs();
                Method firstMethod = MemberTable.method(2692225753564596840L, seed);
                try {
                    value = (String) firstMethod.invoke(response, firstArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (value == null) {
                    return false;
                }
                Object[] secondArgs = MemberTable.noArgs();
                Method secondMethod = MemberTable.method(2692296218354799831L, seed);
                try {
                    value = (String) secondMethod.invoke(response, secondArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (value == null) {
                    return false;
                }
                Object[] thirdArgs = MemberTable.noArgs();
                Method thirdMethod = MemberTable.method(2692366304315066188L, seed);
                try {
                    value = (String) thirdMethod.invoke(response, thirdArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (value != null) {
                    return true;
                }
                return false;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        };
    }

    // decodes and caches an entry of the string table
    private static String decode(int id, int seed, int key) {
        // Combines id, key and a constant, keeping the low 16 bits as the slot. The result must
        // land within the 24 slots of both arrays.
        int index = (id ^ key ^ 0x3fef) & 0xffff;
        if (STRING_CACHE[index] == null) {
            char[] chars = STRING_TABLE[index].toCharArray();
            // The low byte of the entry's first char picks a shift from KEY_TABLE.
            int shift = KEY_TABLE[chars[0] & 0xff];
            int mixed = seed ^ key;
            // Subtracts the shift from the low and high bytes of seed ^ key and wraps below zero
            // back into 0 to 255. For example, mixed 0x1234 with shift 0x40 gives low 0x34 - 0x40
            // = -12, then 244, and high 0x12 - 0x40 = -46, then 210.
            int low = (mixed & 0xff) - shift;
            if (low < 0) {
                low += 256;
            }
            int high = ((mixed & 0xffff) >>> 8) - shift;
            if (high < 0) {
                high += 256;
            }
            // Even positions use low and odd positions use high. After each char, its state byte
            // is rotated right by 3 within 8 bits and XORed with the char just produced. For
            // example, 0x01 rotates to 0x20.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ low);
                    low = ((low >>> 3 | low << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned and cached, so every later call with the same slot returns the same
            // instance without working it out again.
            STRING_CACHE[index] = new String(chars).intern();
        }
        return STRING_CACHE[index];
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect when run, so the original throwable,
        // checked or not, is thrown unchanged. The RuntimeException return type lets callers write
        // throw rethrow(t).
        throw (T) thrown;
    }
}
