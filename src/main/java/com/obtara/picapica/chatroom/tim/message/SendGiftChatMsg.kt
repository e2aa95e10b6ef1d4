package com.obtara.picapica.chatroom.tim.message
