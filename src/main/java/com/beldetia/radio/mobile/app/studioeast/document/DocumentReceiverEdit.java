/*
 * The caller's add and remove lists are copied into queues that the chain drains with poll, and
 * each response callback triggers the next step, so only one request is in flight at a time.
 * addTag sends only tags marked new, and removeTag sends only tags that carry a mapping id. For
 * example, adds [A new, B not new] and removes [C with mapping id 7, D without one] send add A,
 * skip B, remove 7, skip D, then call onComplete when nothing failed. Because the queues end up
 * empty, start is only meaningful once per instance.
 */
package com.beldetia.radio.mobile.app.studioeast.document;

import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.document.EditReceiverModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.document.ReceiversResponseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.DocumentService;
import com.beldetia.radio.mobile.app.studioeast.view.userTagView.UserTagModel;

import java.util.LinkedList;
import java.util.List;

/**
 * Sends receiver changes one request at a time: every add first, then every remove, then a single
 * onComplete, or onError with the last failure when any request failed.
 */
public class DocumentReceiverEdit {

  /**
   * Pending additions, consumed from the front by addTag.
   */
  private LinkedList<UserTagModel> addedTags;

  /**
   * Pending removals, consumed from the front by removeTag.
   */
  private LinkedList<UserTagModel> removedTags;

  private DocumentService documentService;
  private String docId;
  private ReceiverListener receiverListener;
  /**
   * Stays null while every request succeeds, and that alone picks onComplete over onError. Each
   * failure overwrites it, so earlier messages are lost.
   */
  private String lastError;

  public DocumentReceiverEdit(String docId, DocumentService documentService,
                              List<UserTagModel> addedTags, List<UserTagModel> removedTags,
                              ReceiverListener receiverListener) {
    this.docId = docId;
    this.documentService = documentService;
    this.receiverListener = receiverListener;
    // Copies keep polling from emptying the caller's lists.
    this.addedTags = new LinkedList<>(addedTags);
    this.removedTags = new LinkedList<>(removedTags);
  }

  public void start() {
    addTag();
  }

  private void addTag() {
    UserTagModel userTag = this.addedTags.poll();

    // An empty add queue switches to removals, so no remove is sent before every add has had its
    // response.
    if (userTag == null) {
      removeTag();
      return;
    }

    // A tag not marked new is skipped without a request.
    if (!userTag.isNew()) {
      addTag();
      return;
    }

    EditReceiverModel editReceiverModel = new EditReceiverModel(userTag.getId(), this.docId);
    documentService.addReceiver(editReceiverModel).enqueue(new ResponseHelper<ReceiversResponseModel>() {
      @Override
      public void onSuccess(ReceiversResponseModel res) {
        // The next add starts only after this response arrives.
        addTag();
      }

      @Override
      public void onError(String errorMsg) {
        // A failed add is kept for the end and the chain moves on, so the other changes are still sent.
        lastError = errorMsg;
        addTag();
      }
    });
  }

  private void removeTag() {
    UserTagModel userTag = this.removedTags.poll();
    // Both queues are drained, so the listener gets its single final callback.
    if (userTag == null) {
      if (lastError != null) this.receiverListener.onError(lastError);
      else this.receiverListener.onComplete();
      return;
    }

    // Without a mapping id there is nothing to pass to removeReceiver, so the tag is skipped.
    if (userTag.getMappingId() == null) {
      removeTag();
      return;
    }

    documentService.removeReceiver(userTag.getMappingId())
        .enqueue(new ResponseHelper<String>() {
          @Override
          public void onSuccess(String res) {
            removeTag();
          }

          @Override
          public void onError(String errorMsg) {
            lastError = errorMsg;
            removeTag();
          }
        });
  }

  /**
   * Called once, after every queued request has finished.
   */
  public interface ReceiverListener {
    void onComplete();

    void onError(String message);
  }

}
