/*
 * Pairs a bid with a CPM fixed at construction, while the bid reference itself stays replaceable.
 */
package bidding;

/** An ad won in bidding at a CPM. */
public final class BiddingAd {
    public Bid bidAd;
    private final double cpm;

    public BiddingAd(Bid bidAd, double cpm) {
        this.bidAd = bidAd;
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }

    public interface Bid {
        void sendWinNotification(int price);
    }
}
