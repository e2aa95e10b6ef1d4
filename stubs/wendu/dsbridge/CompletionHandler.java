/*
 * Stand-in for DSBridge (not served by the registry): how an asynchronous JS API method answers
 * the page — later, from any thread.
 */
package wendu.dsbridge;

/**
 * Lacks DSBridge's setProgressData for partial answers.
 */
public interface CompletionHandler<T> {
    /**
     * Sends the answer to the page's callback and ends the call.
     */
    void complete(T retValue);

    /**
     * Ends the call with no answer.
     */
    void complete();
}
