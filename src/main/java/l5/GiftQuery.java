/*
 * Query type with no fields; GiftStore.getGift takes one but does not read it.
 */
package l5;

public class GiftQuery {
}
