/*
 * One QueriedContacts row; the constructor sets only accountAndKeyword, leaving account and
 * keyword null.
 */
package app.dao;

public class QueriedContact {

    public String accountAndKeyword;

    public String account;

    public String keyword;

    public QueriedContact(String accountAndKeyword) {
        this.accountAndKeyword = accountAndKeyword;
    }
}
