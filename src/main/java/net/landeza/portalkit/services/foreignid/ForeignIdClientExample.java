/*
 * Makes a fixed sequence of calls on a ForeignIdService obtained from
 * RemoteForeignIdServiceFactory and prints each step. It links foreign ids in origins 1 and 2 to
 * account 4711, looks up the account of one of them, lists the account's ids, unlinks that id and
 * lists the ids again. Any service failure ends main with the exception.
 */
package net.landeza.portalkit.services.foreignid;

import net.landeza.portalkit.services.common.AccountId;
import net.landeza.portalkit.services.foreignid.generated.RemoteForeignIdServiceFactory;

/**
 * Uses the running foreign id server through the client the remote factory creates.
 */
public class ForeignIdClientExample{
	public static void main(String[] a) throws Exception{
		ForeignIdService service = new RemoteForeignIdServiceFactory().create();
		AccountId account = new AccountId("4711");
		service.addForeignId(account, "fb-100", 1);
		service.addForeignId(account, "tw-200", 2);
		System.out.println("added fb-100 (origin 1) and tw-200 (origin 2) to account "+account);
		System.out.println("account of fb-100 (origin 1): "+service.getAccountIdByForeignId("fb-100", 1));
		System.out.println("foreign ids of account "+account+": "+service.getForeignIds(account));
		service.removeForeignId(account, "fb-100", 1);
		System.out.println("removed fb-100 (origin 1)");
		System.out.println("foreign ids of account "+account+": "+service.getForeignIds(account));
	}
}
