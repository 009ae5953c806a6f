package com.dralafen.rpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.client.platform.license.Context;
import com.client.platform.license.Product;
import com.jetbrains.ls.server.LicenseServerStandIn;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseTicketClientTest {
   @TempDir
   Path folder;

   LicenseTicketClient client(String server) {
      Storage storage = new Storage(folder.resolve("ticket.properties"));
      return new LicenseTicketClient(new Context("machine-1", new Product("SEC"), storage, new Context.Settings(server)), new Owner(List.of()));
   }

   @Test
   void theRefusingServerGivesNoTicket() throws Exception {
      LicenseServerStandIn server = LicenseServerStandIn.start(0);
      try {
         LicenseTicketClient client = client(server.getUrl());
         assertEquals(server.getUrl(), client.getServerAddress());
         assertFalse(client.ping(server.getUrl()));
         assertEquals(LicenseServerStandIn.REFUSAL,
            assertThrows(TicketRefusedException.class, () -> client.requestTicket(server.getUrl(), null)).getMessage());
         assertEquals(TicketStatus.REFUSED, client.checkTicket(new DeferredTask(server.getUrl(), "t1", 60_000L)));
         assertEquals(TicketStatus.REFUSED, client.checkTicket(new DeferredTask(server.getUrl(), "t1", 0L)));
         assertFalse(client.releaseTicketById(server.getUrl(), "t1"));

         client.refreshTicket();
         assertFalse(client.getLicense().isActive());
         assertNull(new Storage(folder.resolve("ticket.properties")).load());
      }
      finally {
         server.stop();
      }
   }

   @Test
   void anUnreachableOrMalformedAddressIsReported() throws Exception {
      int closed;
      try (ServerSocket socket = new ServerSocket(0)) {
         closed = socket.getLocalPort();
      }
      String unreachable = "http://localhost:" + closed;
      LicenseTicketClient client = client(unreachable);
      assertFalse(client.ping(unreachable));
      LicenseServerException failure = assertThrows(LicenseServerException.class, () -> client.requestTicket(unreachable, null));
      assertTrue(failure.getMessage().startsWith("Could not reach the licence server " + unreachable + ": "), failure.getMessage());
      assertEquals("Check that the server runs and that no firewall is in the way", failure.getSolution());
      assertEquals(TicketStatus.VERIFICATION_FAILED, client.checkTicket(new DeferredTask("no address", "t1", 60_000L)));
   }

   @Test
   void aSavedTicketIsTakenUpAgainUntilReleased() throws Exception {
      LicenseTicketClient client = client(null);
      client.saveTicket(new DeferredTask("http://localhost:8111", "t7", 60_000L));
      assertEquals("http://localhost:8111", client.getServerAddress());
      assertThrows(CacheException.class, () -> client.saveTicket(DeferredTask.forServer("http://localhost:8111")));
      client.applyLicense(new Storage(folder.resolve("ticket.properties")).load());
      client.releaseTicket();
      assertNull(client.getLicense());
      assertNull(new Storage(folder.resolve("ticket.properties")).load());
   }
}
