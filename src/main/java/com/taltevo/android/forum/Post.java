package com.taltevo.android.forum;

import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.forum.PostDTO;

/** A post as shown in a post list, wrapping its PostDTO. */
public class Post {
    private final PostDTO mPostDTO;

    public Post(PostDTO postDTO) {
        mPostDTO = postDTO;
    }

    public PostDTO getPostDTO() {
        return mPostDTO;
    }

    /** The post's first image, which stands for the post (e.g. when it is forwarded); null when it has none. */
    public static AttachmentDTO getPoster(PostDTO post) {
        // A post without attachments has no poster, the same as a post with no image attachment.
        if (post == null || post.getAttachments() == null) {
            return null;
        }
        // Attachments are scanned in order, so the first image wins.
        for (AttachmentDTO attachment : post.getAttachments()) {
            // The constant is on the left of equals, so an attachment with a null content type is
            // skipped rather than throwing.
            if (PostContentType.IMAGE.getCode().equals(attachment.getContentType())) {
                return attachment;
            }
        }
        return null;
    }
}
