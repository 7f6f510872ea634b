INSERT INTO CATEGORY (_id, SLUG, NAME, PARENT_ID) VALUES
(1, 'points', '{"pl":"Miejsca","en":"Places"}', NULL),
(2, 'Atrakcje turystyczne', '{"pl":"Atrakcje turystyczne","en":"Attractions"}', 1),
(3, 'museums', '{"pl":"Muzea","en":"Museums"}', 1),
(4, 'turist_card', '{"pl":"Karta turysty","en":"Tourist card"}', NULL),
(5, 'emergency_calls', '{"pl":"Telefony alarmowe","en":"Emergency numbers"}', NULL),
(6, 'hotspots', '{"pl":"Hotspoty","en":"Hotspots"}', NULL);
INSERT INTO POI (_id, CATEGORY_ID, NAME, ADDRESS, DESCRIPTION, PHONE, LATITUDE, LONGITUDE, RATING, CURRENT_RATING, BASE64_IMAGE, TOP100) VALUES
(1, 2, 'Neptune''s Fountain', 'Długi Targ', 'Cast in 1615.', NULL, 54.348545, 18.653283, 4.5, 0, 'iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGOQi1oARwzEcQC/IxGBJc2P+wAAAABJRU5ErkJggg==', 1),
(2, 2, 'St. Mary''s Church', 'Podkramarska 5', 'A brick church.', NULL, 54.349722, 18.653333, 4, 0, NULL, 1),
(3, 3, 'National Museum', 'Toruńska 1', 'Old masters.', NULL, 54.3459, 18.6577, 3.5, 0, NULL, 0),
(4, 3, 'European Solidarity Centre', 'plac Solidarności 1', 'Modern history.', NULL, 54.3611, 18.6491, 0, 0, NULL, 1),
(5, 5, 'Emergency number', NULL, NULL, '112', NULL, NULL, 0, 0, NULL, 0),
(6, 5, 'Police', NULL, NULL, '997', NULL, NULL, 0, 0, NULL, 0),
(7, 6, 'Wi-Fi Long Market', 'Długi Targ', 'Free Wi-Fi.', NULL, 54.3486, 18.6532, 0, 0, NULL, 0),
(8, 6, 'Wi-Fi Oliwa Park', 'Cystersów', 'Free Wi-Fi.', NULL, 54.4105, 18.5589, 0, 0, NULL, 0);
INSERT INTO PAGE (_id, SLUG, TITLE, CONTENT, CATEGORY_ID) VALUES
(1, 'about_city', '{"pl":"O mieście","en":"About Gdańsk"}', '{"pl":"<p>Port nad Bałtykiem.</p>","en":"<p>A port on the Baltic Sea.</p>"}', NULL),
(2, 'help', '{"pl":"Pomoc","en":"Help"}', '{"pl":"<p>Wybierz przycisk.</p>","en":"<p>Choose a menu button.</p>"}', NULL),
(3, 'history', '{"pl":"Historia","en":"History"}', '{"pl":"<p>Tysiąc lat historii.</p>","en":"<p>A thousand years of history.</p>"}', 1),
(4, 'card_info', '{"pl":"Karta","en":"The card"}', '{"pl":"<p>W informacji turystycznej.</p>","en":"<p>Sold at tourist information points.</p>"}', 4);
INSERT INTO TRACK (_id, CATEGORY_ID, NAME, LATITUDE, LONGITUDE) VALUES
(1, 1, 'Royal Route', 54.3497, 18.6472);
INSERT INTO EVENT (_id, NAME, DESCRIPTION, DATE, LATITUDE, LONGITUDE) VALUES
(1, 'St. Dominic''s Fair', 'The summer fair.', '2027-08-01', 54.3496, 18.6525),
(2, 'New Year''s Eve concert', 'Music.', '2026-12-31', NULL, NULL);
INSERT INTO POLLING (_id, QUESTION, ANSWERS, ANSWER, POSITION, IS_VISIBLE, IS_READY_TO_SEND, IS_SENDED) VALUES
(1, 'How do you like the guide?', 'Very much|It is fine|Not at all', NULL, 1, 1, 0, 0);
